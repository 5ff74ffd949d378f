/*
 * Builds the dialog content for a classic campaign from the in_app_dialog layout: a title, a
 * message, a dismiss button on button1, and up to two campaign buttons on button2 and button3.
 * Dismiss reports an "inapp.close" action and finishes the activity. A campaign button runs the
 * action selected by its ordinal and logs when the activity allows it. It then reports an
 * ActionInfoImpl to the SDK configuration, clears the activity's resumed flag, and finishes the
 * activity unless the action opened something.
 */
package ui.dialog;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import sdk.internal.app.InAppWebView;
import app.core2.ActionInfoImpl;
import app.logger.LogEntry;
import app.campaign.Campaign;
import app.campaign.ClassicCampaign;
import app.campaign.button.Button2;
import com.norlenor.NorleNor;
import com.dorbevex.android.internal.activities.DialogActivity;
import com.orange.myorange.ocd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ButtonsDialogView extends LinearLayout {
    public ButtonsDialogView(final DialogActivity dialogActivity, final ClassicCampaign campaign) {
        super(dialogActivity);
        LayoutInflater.from(dialogActivity).inflate(R.layout.in_app_dialog, this, true);
        AppCompatTextView title = findViewById(R.id.dialog_title);
        title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        title.setText(campaign.dialogTitle);
        AppCompatTextView content = findViewById(R.id.content_view);
        content.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        LinearLayout buttonsContainer = findViewById(R.id.layout_button_containter);
        content.setText(campaign.dialogMessage);
        List<Button2> buttons = campaign.buttons;
        int size = buttons.size();
        // With zero or one campaign button, that button sits in a row with dismiss. With two or
        // more, the buttons stack vertically.
        buttonsContainer.setOrientation(size <= 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        Button closeButton = findViewById(R.id.button1);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setText(campaign.dismissButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogActivity.sdkConfiguration.onInAppNativeAction(dialogActivity.createActionInfo("inapp.close"));
                dialogActivity.finish();
            }
        });
        List<Button> buttons2 = new ArrayList<>();
        buttons2.add((Button) findViewById(R.id.button2));
        buttons2.add((Button) findViewById(R.id.button3));
        // Only the first two campaign buttons are shown. With three, indexes 0 and 1 fill button2
        // and button3 and the third is skipped. With none, the loop never runs and both keep their
        // layout visibility.
        for(int i=0; i<Math.min(size, 2); i++) {
            Button button = buttons2.get(i);
            button.setVisibility(View.VISIBLE);
            final Button2 buttonData = buttons.get(i);
            button.setText(buttons.get(i).text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean handled;
                    // The switch uses the action's ordinal position, so reordering that enum's
                    // constants changes the branch. Ordinal 2 opens the button's url, 3 opens the
                    // store page, and any other value counts as unhandled.
                    switch (buttonData.action.ordinal()) {
                        case 2:
                            handled = InAppWebView.openUrl(dialogActivity, buttonData.url);
                            break;
                        case 3:
                            handled = InAppWebView.openAppStorePage(dialogActivity);
                            break;
                        default:
                            handled = false;
                    }
                    String campaignId = dialogActivity.campaign.identifier;
                    String buttonId = buttonData.identifier;
                    if (dialogActivity.shouldSendLogs) {
                        // One entry: the campaign id maps to the id of the pressed button.
                        HashMap<String, String> details = new HashMap<>(1);
                        details.put(campaignId, buttonId);
                        dialogActivity.logger.logWithMap(LogEntry.LogType.AUTOMATIC, "FALogNameInAppDismissed", details);
                    }
                    NorleNor.Configuration configuration = dialogActivity.sdkConfiguration;
                    Campaign currentCampaign = dialogActivity.campaign;
                    // The reported action is built from dialogActivity.campaign, not from the campaign
                    // passed to the constructor.
                    ActionInfoImpl actionInfo = new ActionInfoImpl(currentCampaign.identifier, buttonData.identifier);
                    actionInfo.url = buttonData.url;
                    actionInfo.buttonData = buttonData.parameters;
                    actionInfo.campaignData = currentCampaign.contents;
                    configuration.onInAppNativeAction(actionInfo);
                    // When the url or store page opened, the activity stays alive behind it and
                    // only resumed is cleared. Otherwise it finishes here.
                    dialogActivity.resumed = false;
                    if (!handled) {
                        dialogActivity.finish();
                    }
                }
            });
        }
    }
}
