/*
 * Displays one campaign as a themed alert dialog that the user cannot cancel, and logs when it is
 * shown and dismissed. onCreate loads the campaign either by id from the database or as a parcel
 * from the intent or saved state. onPostResume builds the dialog once, choosing its view by
 * campaign type and, for evaluation campaigns, by viewState. onResume flushes logs and onDestroy
 * logs the dismissal. onSaveInstanceState keeps the campaign in whichever form it arrived, plus
 * viewState, so a recreated activity shows the same step without logging a second display.
 */
package com.dorbevex.android.internal.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import com.norlenor.NorleNor;
import com.norlenor.internal.FaInternalComponent;
import com.orange.myorange.ocd.R;

import app.core2.ActionInfoImpl;
import app.core2.AnalyticsCore;
import app.inapp.InAppActivity;
import app.campaign.Campaign;
import app.campaign.ClassicCampaign;
import app.campaign.EvaluationCampaign;
import integration.check.Logger;
import ui.dialog.ButtonsDialogView;
import ui.dialog.EvaluationDialogView;
import ui.dialog.RatingDialogView;

import java.lang.reflect.Field;

public class DialogActivity extends InAppActivity implements FaInternalComponent {
    public static final Logger log = new Logger(DialogActivity.class);

    public String campaignId;

    /** Whether the campaign came by id (reloaded from the store) rather than as a parcel. */
    public boolean usesCampaignId;

    /**
     * Set in onResume and on a request-100 result for evaluation campaigns, and cleared on save.
     * onDestroy logs a dismissal only while it is true.
     */
    public boolean resumed;

    public AlertDialog dialog;

    /**
     * True after recreation from saved state; it stops onPostResume from logging the display
     * again.
     */
    public boolean restored = false;

    /**
     * The current view displayed by this activity
     */
    public ViewState viewState = ViewState.DEFAULT;

    /**
     * The campaign to display.
     */
    public Campaign campaign;

    public NorleNor.Configuration sdkConfiguration;


    /**
     * Requires campaign to be non-null. It pairs the campaign identifier with the call-to-action
     * URL and adds the campaign name.
     */
    public final NorleNor.ActionInfo createActionInfo(String callToActionUrl) {
        ActionInfoImpl actionInfo = new ActionInfoImpl(campaign.identifier, callToActionUrl);
        actionInfo.campaignName = campaign.name;
        return actionInfo;
    }

    @Override
    public void finish() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.finish();
    }

    /**
     * Used for the POSITIVE and NEGATIVE steps of an evaluation campaign. Recording state lets
     * onSaveInstanceState restore the same step later.
     */
    public final void showDialog(EvaluationCampaign evaluationCampaign, ViewState state) {
        AlertDialog.Builder alertBuilder = createDialogBuilder();
        alertBuilder.setView(new RatingDialogView(this, evaluationCampaign, state));
        configureDialog(alertBuilder);
        dialog = alertBuilder.create();
        dialog.show();
        viewState = state;
    }

    /**
     * @return an alert dialog builder with the default configuration for the current app.
     */
    public final AlertDialog.Builder createDialogBuilder() {
        return new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.AppDialogStyle));
    }

    /**
     * Configures the dialog builder to make it non-cancelable and close the activity as soon as the
     * back key is pressed.
     *
     * @param dialogBuilder the dialog builder to configure.
     */
    public final void configureDialog(AlertDialog.Builder dialogBuilder) {
        // Because the dialog cannot be cancelled, the back key is handled by the listener below,
        // which dismisses the dialog and finishes the activity.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false leaves the event unconsumed.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    finish();
                }
                return false;
            }
        });
    }

    @Override
    public void init(AnalyticsCore core) {
        // Fills the inherited collaborators that onCreate, onResume and onDestroy use; onCreate
        // reads dbHelper when loading by id.
        this.campaignManager = core.campaignManager;
        this.dbHelper = core.database;
        this.logger = core.sessionManager;
        this.sdkConfiguration = core.configuration;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request code 100 on an evaluation campaign marks the activity resumed,
        // so its dismissal is still logged.
        if (requestCode == 100) {
            if (campaign instanceof EvaluationCampaign) {
                resumed = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The theme is looked up by field name via reflection; on any failure the error is
            // logged and the default theme stays.
            Field declaredField = android.R.style.class.getDeclaredField("Theme_Holo_Light_Panel");
            this.setTheme((Integer) declaredField.get(null));

        } catch (Exception exception) {
            log.error("cannot set app theme", exception);

        }

        // Without initialization campaign stays null, so onPostResume shows nothing, yet the
        // activity is not finished.
        if (!initialized) {
            return;
        }
        if (savedInstanceState != null) {
            restored = true;
            // Defaults to DEFAULT; an unknown stored name would make valueOf throw.
            String viewStateName = savedInstanceState.getString("EXTRA_DIALOG_VIEW_STATE", ViewState.DEFAULT.name());
            this.viewState = DialogActivity.ViewState.valueOf(viewStateName);

            this.campaignId = savedInstanceState.getString("com.dorbevex.internal.CAMPAIGN_ID");
        } else {
            campaignId = getIntent().getStringExtra("com.dorbevex.internal.CAMPAIGN_ID");

        }

        // An id takes priority over a parcel, and usesCampaignId tells onSaveInstanceState which
        // form to store.
        if (campaignId != null) {
            usesCampaignId = true;
            campaign = dbHelper.getCampaign(campaignId);
        } else {
            usesCampaignId = false;
            if (savedInstanceState != null) {
                campaign = (Campaign) savedInstanceState.getParcelable("com.dorbevex.internal.CAMPAIGN_OBJECT");

            } else {
                campaign = (Campaign) getIntent().getParcelableExtra("com.dorbevex.internal.CAMPAIGN_OBJECT");

            }
        }

        // A missing campaign, either an unknown id or an absent parcel, logs the failure and
        // closes the activity.
        if (campaign == null) {
            logEvent(campaignId, "Unable to create DialogActivity");
            finish();
            return;
        }
    }

    @Override
    public void onDestroy() {
        if (initialized) {
            if (campaign != null && resumed && logger != null) {
                logInAppDismissed(campaign.identifier);
                flushLogs();
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // the dialog is only shown once
        if (dialog != null) {
            return;
        }

        if (campaign != null) {
            ViewState state = viewState;
            log.debug("Dialog Activity #displayCampaignDialog  " + " " + campaign.type.name());

            // Each branch creates the dialog through createDialogBuilder and configureDialog, so
            // every variant gets the same theme and back-key behaviour.
            if (campaign instanceof ClassicCampaign) {
                AlertDialog.Builder dialogBuilder = createDialogBuilder();
                dialogBuilder.setView(new ButtonsDialogView(this, (ClassicCampaign) campaign));
                configureDialog(dialogBuilder);
                dialog = dialogBuilder.create();
                dialog.show();

            } else if (campaign instanceof EvaluationCampaign) {
                switch (state) {
                    case DEFAULT:
                        AlertDialog.Builder dialogBuilder = createDialogBuilder();
                        dialogBuilder.setView(new EvaluationDialogView(this, (EvaluationCampaign) campaign));
                        configureDialog(dialogBuilder);
                        dialog = dialogBuilder.create();
                        dialog.show();
                        break;
                    case POSITIVE:
                    case NEGATIVE:
                        showDialog((EvaluationCampaign) campaign, state);
                        break;
                    default:
                        break;

                }
            } else {
                // Campaign types other than classic and evaluation close the activity without
                // logging a display.
                log.log("Not a native campaign, will not be displayed",
                        NorleNor.Severity.Error);
                finish();
                return;
            }

            // Skipped after recreation so a single display is not counted twice.
            if (!restored) {
                logInAppDisplayed(campaign.identifier);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (campaign != null && logger != null) {
            flushLogsWithName(campaign.identifier);
        }
        resumed = true;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (usesCampaignId) {
            outState.putString("com.dorbevex.internal.CAMPAIGN_ID",
                    campaignId);
        } else {
            outState.putParcelable("com.dorbevex.internal.CAMPAIGN_OBJECT", campaign);
        }
        outState.putString("EXTRA_DIALOG_VIEW_STATE", viewState.name());

        // Cleared so that a destroy following this save, with no resume in between, does not log a
        // dismissal.
        resumed = false;
        super.onSaveInstanceState(outState);
    }

    /**
     * DEFAULT shows the first evaluation view; POSITIVE and NEGATIVE show the rating follow-up
     * through showDialog.
     */
    public enum ViewState {
        DEFAULT, POSITIVE, NEGATIVE
    }
}
