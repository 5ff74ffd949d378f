/*
 * Shows a URL campaign full screen in a web-view container. It gets the campaign and saves state
 * the same way as the template activity: by identifier from the database, or as a parcelled
 * object, together with the web-view history. Back and close finish at once, with no exit
 * animation, close-button gate or timeout.
 */
package com.dorbevex.android.internal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.dorbevex.android.webview.CurrentCampaignAdapter;

import app.util.AppUtils;
import app.campaign.Campaign;
import app.campaign.UrlCampaign;
import app.inapp.InAppActivity;
import ui.dialog.InAppContainerView;

import java.util.Objects;

public class InAppUrlActivity
    extends InAppActivity
    implements CurrentCampaignAdapter
{
    /**
     * Unused here beyond its declaration; zero stands for no transition animation.
     */
    public static final int DEFAULT_VALUE = 0;
    public InAppContainerView contentView;
    public UrlCampaign campaign;
    public String campaignId;
    /**
     * Set when state is saved and cleared on resume and on request 100's result; while set,
     * onDestroy logs nothing.
     */
    public boolean stateSaved;
    public boolean dismissRequested;

    public InAppUrlActivity()
    {
        campaignId = null;
    }

    @Override
    public String getCampaignIdentifier()
    {
        return campaignId;
    }

    @Override
    public Campaign.CampaignType getCampaignInAppType()
    {
        return Campaign.CampaignType.IN_APP_URL;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A result for request 100 clears stateSaved, so a later destroy logs the dismissal again.
        if (requestCode == 100)
        {
            stateSaved = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        boolean isConsumed;
        if (contentView.webView.canGoBack())
        {
            contentView.webView.goBack();
            isConsumed = true;
        }
        else
        {
            isConsumed = false;
        }
        // Dismisses only once the web view has no history left to go back through.
        if (!isConsumed)
        {
            dismissRequested = true;
            finish();
        }
    }

    @Override
    public void onClose()
    {
        // Any close request finishes immediately and is counted as a dismissal.
        dismissRequested = true;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!initialized)
        {
            return;
        }

        // Saved state takes precedence over the launching intent.
        if (savedInstanceState != null)
        {
            campaignId = savedInstanceState.getString("com.dorbevex.internal.CAMPAIGN_ID");
        }
        else
        {
            campaignId = getIntent().getStringExtra("com.dorbevex.internal.CAMPAIGN_ID");
        }

        // An identifier means a database lookup, and onSaveInstanceState then saves only that
        // identifier.
        if (campaignId != null)
        {
            createdFromDb = true;
            campaign = (UrlCampaign) dbHelper.getCampaign(campaignId);
        }
        else
        {
            createdFromDb = false;
            if (savedInstanceState != null)
            {
                campaign = savedInstanceState.getParcelable("com.dorbevex.internal.CAMPAIGN_OBJECT");
            }
            else
            {
                campaign = getIntent().getParcelableExtra("com.dorbevex.internal.CAMPAIGN_OBJECT");
            }
        }

        if (campaign != null)
        {
            // Taken from the campaign so that it is also set for parcelled campaigns.
            campaignId = campaign.identifier;

            // Always passes true for the full-screen argument, unlike the template activity, which
            // computes it.
            setContentView(contentView = new InAppContainerView(this, true, campaign.options, this, shouldSendLogs));

            // Only a first creation logs the display and loads the URL; recreation restores the
            // history instead.
            if (savedInstanceState == null)
            {
                logInAppDisplayed(campaignId);

                // Display InApp
                contentView.webView.loadUrl(campaign.url);
            }
        }
        else
        {
            // No campaign could be obtained, so the activity closes after logging.
            logEvent(campaignId, "Unable to create InAppUrlActivity");
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        // Logs the dismissal only for a user-requested close that is not a state-saving destroy.
        if (initialized && !stateSaved)
        {
            if (dismissRequested && logger != null)
            {
                logInAppDismissed(campaignId);
                flushLogs();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        InAppContainerView view = contentView;
        // Throws if contentView was never built.
        Objects.requireNonNull(view);
        Bundle history = savedInstanceState.getBundle("EXTRA_WEB_VIEW_HISTORY");
        if (history != null)
        {
            view.webView.restoreState(history);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (logger != null)
        {
            flushLogsWithName(campaignId);
        }
        dismissRequested = false;

        AppUtils.setImmersiveMode(this, false);

        stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        if (createdFromDb)
        {
            outState.putString("com.dorbevex.internal.CAMPAIGN_ID", campaignId);
        }
        else
        {
            outState.putParcelable("com.dorbevex.internal.CAMPAIGN_OBJECT", campaign);
        }
        InAppContainerView view = contentView;
        Objects.requireNonNull(view);
        Bundle history = new Bundle();
        view.webView.saveState(history);
        outState.putBundle("EXTRA_WEB_VIEW_HISTORY", history);
        // Set before the superclass call so the destroy that follows is not logged as a dismissal.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

}
