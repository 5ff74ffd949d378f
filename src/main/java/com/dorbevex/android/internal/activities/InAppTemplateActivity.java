/*
 * Shows a template campaign inside a web-view container and handles its display, dismissal and
 * recreation. onCreate gets the campaign in one of two ways. With an identifier it looks the
 * campaign up in the database; otherwise it reads a parcelled campaign object, and
 * onSaveInstanceState later saves it back in the same form. The web-view history is saved and
 * restored alongside it. Back, close and the display timeout all go through the same close-button
 * gate and exit animation before finish. The stateSaved and dismissRequested flags decide whether
 * onDestroy records a dismissal.
 */
package com.dorbevex.android.internal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.webview.CurrentCampaignAdapter;

import app.util.AppUtils;
import app.campaign.Campaign;
import app.campaign.TemplateCampaign;
import app.display.DisplayOptions;
import app.inapp.InAppActivity;
import ui.dialog.InAppContainerView;

import java.util.Objects;

public class InAppTemplateActivity
    extends InAppActivity
    implements CurrentCampaignAdapter, Animation.AnimationListener
{
    /**
     * Passed as both the enter and exit resource to overridePendingTransition; zero means no
     * transition animation.
     */
    public static final int DEFAULT_VALUE = 0;
    public InAppContainerView contentView;
    public TemplateCampaign campaign;
    public DisplayOptions displaySettings;
    public String campaignId;
    /**
     * Set in onSaveInstanceState and cleared on resume; while true, onDestroy logs no dismissal.
     */
    public boolean stateSaved;
    /**
     * Set only by back or close and reset on every resume, so only a dismissal the user or the
     * timeout asked for is logged.
     */
    public boolean dismissRequested;
    /**
     * Read by the timeout runnable when it fires, so a timeout that comes due while paused does
     * not close.
     */
    public boolean paused;

    public InAppTemplateActivity()
    {
        displaySettings = null;
        campaignId = null;
    }

    @Override
    public void finish()
    {
        super.finish();
        overridePendingTransition(DEFAULT_VALUE, DEFAULT_VALUE);
    }

    @Override
    public String getCampaignIdentifier()
    {
        return campaignId;
    }

    @Override
    public Campaign.CampaignType getCampaignInAppType()
    {
        return Campaign.CampaignType.IN_APP_TEMPLATE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A result for request 100 clears stateSaved, so a later destroy can again log the
        // dismissal.
        if (requestCode == 100)
        {
            stateSaved = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // This activity is handed to startExitAnimation as the listener, so the end of the exit
        // animation closes it.
        finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onBackPressed()
    {
        boolean isConsumed;
        // Back first walks the web history; it dismisses only when there is no history left.
        if (contentView.webView.canGoBack())
        {
            contentView.webView.goBack();
            isConsumed = true;
        }
        else
        {
            isConsumed = false;
        }
        // Dismissal is allowed once the close button is shown, or when none is configured at all.
        if (!isConsumed && (contentView.closeAdded || !displaySettings.hasCloseButton))
        {
            dismissRequested = true;
            boolean animationStarted = contentView.startExitAnimation(this, this);
            // With no exit animation the activity finishes at once; otherwise onAnimationEnd
            // finishes it.
            if (!animationStarted)
            {
                finish();
            }
        }
    }

    @Override
    public void onClose()
    {
        // Same gate as back: while a configured close button is not yet added, close requests are
        // ignored.
        if ((!displaySettings.hasCloseButton || contentView.closeAdded))
        {
            dismissRequested = true;
            // Posting to the main looper runs the exit animation on the UI thread, whatever thread
            // called onClose.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    boolean animationStarted = contentView.startExitAnimation(InAppTemplateActivity.this, InAppTemplateActivity.this);
                    if (!animationStarted)
                    {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without base initialization nothing is built and contentView stays null.
        if (!initialized)
        {
            return;
        }

        // Saved state takes precedence over the launching intent, so recreation reuses what was
        // saved.
        if (savedInstanceState != null)
        {
            campaignId = savedInstanceState.getString("com.dorbevex.internal.CAMPAIGN_ID");
        }
        else
        {
            campaignId = getIntent().getStringExtra("com.dorbevex.internal.CAMPAIGN_ID");
        }

        // An identifier means a database lookup; createdFromDb makes onSaveInstanceState store
        // just the identifier instead of the whole object.
        if (campaignId != null)
        {
            createdFromDb = true;
            campaign = (TemplateCampaign) dbHelper.getCampaign(campaignId);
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
            // Refreshes the identifier from the campaign so that it is set even when the campaign
            // arrived as a parcel.
            campaignId = campaign.identifier;
            boolean fullScreen;
            displaySettings = campaign.options;
            // Example: FULLSCREEN type gives full screen; a size of 0.5 by 400 truncates to 0 and
            // also gives full screen; 1080 by 1920 on a 1080 by 1920 screen does too; 800 by 600
            // does not.
            if (campaign.options.type == DisplayOptions.DisplayType.FULLSCREEN)
            {
                fullScreen = true;
            }
            else if (Double.valueOf(campaign.options.sizeVertical).intValue() != 0 && Double.valueOf(campaign.options.sizeHorizontal).intValue() != 0)
            {
                int screenWidth = Configuration.getScreenSize()[0];
                int screenHeight = Configuration.getScreenSize()[1];
                fullScreen = Double.valueOf(campaign.options.sizeVertical).intValue() >= screenHeight && Double.valueOf(campaign.options.sizeHorizontal).intValue() >= screenWidth;
            }
            else
            {
                fullScreen = true;
            }

            setContentView(contentView = new InAppContainerView(this, fullScreen, displaySettings, this, shouldSendLogs));

            // Only a first creation logs the display and loads the page; after recreation,
            // onRestoreInstanceState restores the history instead.
            if (savedInstanceState == null)
            {
                logInAppDisplayed(campaignId);

                // Display InApp
                contentView.webView.loadUrl(campaign.getIndexUrl());

                // Entry animation, its duration capped at five seconds
                InAppContainerView view = contentView;
                DisplayOptions viewOptions = view.settings;
                Animation animation;
                // An entryDelay of zero skips the animation; otherwise 2.5 becomes 2500 ms and 8
                // becomes 5000 ms.
                if (viewOptions.entryDelay == 0.0)
                {
                    animation = null;
                }
                else
                {
                    animation = AppUtils.loadAnimation(viewOptions.entryEffect, this, "entry");
                    animation.setDuration(Double.valueOf(Math.min(viewOptions.entryDelay, 5.0) * 1000.0).longValue());
                }
                if (animation != null)
                {
                    view.startAnimation(animation);
                }
            }
        }
        else
        {
            // The campaign was neither found nor supplied, so the activity closes right after
            // logging.
            logEvent(campaignId, "Unable to create InAppTemplateActivity");
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        // Skips logging when base initialization failed, or when the destroy follows a state save.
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
    public void onPause()
    {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        InAppContainerView view = contentView;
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
        stateSaved = false;

        // The timeout is a delay in milliseconds, and every resume schedules a new one; onClose
        // still applies the close-button gate.
        if (displaySettings != null && displaySettings.timeout > 0L)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (!paused)
                    {
                        onClose();
                    }
                }
            }, displaySettings.timeout);
        }

        paused = false;

        AppUtils.setImmersiveMode(this, false);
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
        // Throws if contentView was never built.
        Objects.requireNonNull(view);
        Bundle history = new Bundle();
        view.webView.saveState(history);
        outState.putBundle("EXTRA_WEB_VIEW_HISTORY", history);
        // Marked before the superclass call so that a destroy after saving is not logged as a
        // dismissal.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

}
