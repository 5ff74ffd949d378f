/*
 * Builds the first step of an evaluation campaign: the campaign's global title and text, with
 * three stacked buttons. button3 dismisses: it reports "inapp.close" and finishes the activity.
 * button2 (negative) and button1 (positive) close the current dialog, log the press when allowed,
 * and ask the activity to show the NEGATIVE or POSITIVE follow-up for the same campaign.
 */
package ui.dialog;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.logger.LogEntry;
import app.campaign.EvaluationCampaign;
import com.dorbevex.android.internal.activities.DialogActivity;
import com.orange.myorange.ocd.R;

public class EvaluationDialogView extends LinearLayout {
    public EvaluationDialogView(final DialogActivity dialogActivity, final EvaluationCampaign campaign) {
        super(dialogActivity);
        LayoutInflater.from(dialogActivity).inflate(R.layout.in_app_dialog, this, true);
        AppCompatTextView title = findViewById(R.id.dialog_title);
        title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        title.setText(campaign.globalTitle);
        AppCompatTextView content = findViewById(R.id.content_view);
        content.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        LinearLayout buttonsContainer = findViewById(R.id.layout_button_containter);
        content.setText(campaign.globalContents);
        // Always vertical, unlike the classic dialog, because all three buttons are always shown.
        buttonsContainer.setOrientation(LinearLayout.VERTICAL);
        // Here dismiss uses button3 and positive uses button1, the reverse of the slots
        // ButtonsDialogView uses.
        Button closeButton = findViewById(R.id.button3);
        closeButton.setVisibility(VISIBLE);
        closeButton.setText(campaign.globalDismiss);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogActivity.sdkConfiguration.onInAppNativeAction(dialogActivity.createActionInfo("inapp.close"));
                dialogActivity.finish();
            }
        });
        Button negativeButton = findViewById(R.id.button2);
        negativeButton.setVisibility(VISIBLE);
        negativeButton.setText(campaign.globalNeg);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current dialog is dismissed before dialogActivity.showDialog receives NEGATIVE, the
                // state RatingDialogView builds from the neg texts.
                dialogActivity.dialog.dismiss();
                // The id comes from the campaign passed in, not from dialogActivity.campaign.
                String campaignId = campaign.identifier;
                if (dialogActivity.shouldSendLogs) {
                    dialogActivity.logger.logWithText(LogEntry.LogType.AUTOMATIC, "FALogNameInAppEvaluationNegPressed", campaignId);
                }
                dialogActivity.showDialog(campaign, DialogActivity.ViewState.NEGATIVE);
            }
        });
        Button positiveButton = findViewById(R.id.button1);
        positiveButton.setVisibility(VISIBLE);
        positiveButton.setText(campaign.globalPos);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the negative button: dismiss, optional log, then POSITIVE, which
                // RatingDialogView renders with the pos texts.
                dialogActivity.dialog.dismiss();
                String campaignId = campaign.identifier;
                if (dialogActivity.shouldSendLogs) {
                    dialogActivity.logger.logWithText(LogEntry.LogType.AUTOMATIC, "FALogNameInAppEvaluationPosPressed", campaignId);
                }
                dialogActivity.showDialog(campaign, DialogActivity.ViewState.POSITIVE);
            }
        });
    }
}
