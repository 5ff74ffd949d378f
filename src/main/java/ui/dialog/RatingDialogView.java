/*
 * Builds the follow-up step of an evaluation campaign for the state the evaluation dialog chose.
 * POSITIVE shows the pos texts, a dismiss that reports "inapp.positive" and finishes, and a rate
 * button. The rate button opens the store page, logs when allowed, and reports "inapp.rate".
 * NEGATIVE shows the neg texts and a single dismiss that reports "inapp.negative" and finishes.
 * Any other state leaves the layout's texts and buttons as inflated, with no listeners.
 */
package ui.dialog;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import sdk.internal.app.InAppWebView;
import app.logger.LogEntry;
import app.campaign.EvaluationCampaign;
import com.norlenor.NorleNor;
import com.dorbevex.android.internal.activities.DialogActivity;
import com.orange.myorange.ocd.R;

public class RatingDialogView extends LinearLayout {
    public RatingDialogView(final DialogActivity dialogActivity, final EvaluationCampaign campaign, DialogActivity.ViewState viewState) {
        super(dialogActivity);
        LayoutInflater.from(dialogActivity).inflate(R.layout.in_app_dialog, this, true);
        AppCompatTextView title = findViewById(R.id.dialog_title);
        AppCompatTextView contentView = findViewById(R.id.content_view);
        LinearLayout buttonsContainer = findViewById(R.id.layout_button_containter);
        // Both states use a row: at most two buttons are shown.
        buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (viewState.equals(DialogActivity.ViewState.POSITIVE)) {
            title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            title.setText(campaign.posTitle);
            contentView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            contentView.setText(campaign.posContents);
            Button closeButton = findViewById(R.id.button1);
            closeButton.setVisibility(VISIBLE);
            closeButton.setText(campaign.posDismiss);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogActivity.sdkConfiguration.onInAppNativeAction(dialogActivity.createActionInfo("inapp.positive"));
                    dialogActivity.finish();
                }
            });
            Button rateButton = findViewById(R.id.button2);
            rateButton.setVisibility(VISIBLE);
            rateButton.setText(campaign.posRate);
            rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The store page opens before logging and reporting. On success the activity
                    // stays alive behind the store.
                    boolean storeOpened = InAppWebView.openAppStorePage(dialogActivity);
                    String campaignId = campaign.identifier;
                    // The rate event is logged only while dialogActivity.shouldSendLogs is true.
                    if (dialogActivity.shouldSendLogs) {
                        dialogActivity.logger.logWithText(LogEntry.LogType.AUTOMATIC, "FALogNameInAppEvaluationRatePressed", campaignId);
                    }
                    dialogActivity.sdkConfiguration.onInAppNativeAction(dialogActivity.createActionInfo("inapp.rate"));
                    // Only a failed store launch logs an error and closes the dialog activity.
                    if (!storeOpened) {
                        DialogActivity.log.log("Couldn't open the App page on the Store", NorleNor.Severity.Error);
                        dialogActivity.finish();
                    }
                }
            });
        } else if (viewState.equals(DialogActivity.ViewState.NEGATIVE)) {
            title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            title.setText(campaign.negTitle);
            contentView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            contentView.setText(campaign.negContents);
            buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
            Button closeButton = findViewById(R.id.button1);
            closeButton.setVisibility(VISIBLE);
            closeButton.setText(campaign.negDismiss);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogActivity.sdkConfiguration.onInAppNativeAction(dialogActivity.createActionInfo("inapp.negative"));
                    dialogActivity.finish();
                }
            });
        }
    }
}
