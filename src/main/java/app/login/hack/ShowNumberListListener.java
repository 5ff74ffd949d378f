/*
 * On click, shows a bottom-sheet dialog that lists the view model's msisdns as a single-choice
 * list with no preselected item. The choice is delivered to a MsisdnSelectedHandler for the
 * fragment. The positive button carries the validate label and the OmnisTextAppearance_Button
 * style. A fragment without a context shows nothing.
 */
package app.login.hack;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.orange.myorange.ocd.R;

import java.util.List;

public final class ShowNumberListListener implements View.OnClickListener {
    public final HackAuthenticationFragment fragment;

    public ShowNumberListListener(HackAuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        HackAuthenticationFragment this$0 = fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        WhichButton whichButton = WhichButton.POSITIVE;
        Context context = this$0.getContext();
        if (context != null) {
            MaterialDialog dialog = new MaterialDialog(context, new BottomSheet(LayoutMode.WRAP_CONTENT));
            dialog.title(R.string.authentication_hack_select_number, null);
            // Read at click time; later changes to msisdns do not reach an already open dialog.
            List<String> numbers = this$0.getViewModel().msisdns;
            MsisdnSelectedHandler handler = new MsisdnSelectedHandler(this$0);
            // A null list throws out of the click handler uncaught; an empty list still shows a
            // sheet with no items.
            if (numbers == null) {
                throw new IllegalArgumentException("listItemsSingleChoice" + ": You must specify a resource ID or literal value");
            }
            // The positive button is disabled until an item is picked; the selection reaches the
            // handler when the validate button is pressed.
            DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, numbers, null, -1, true, -1, -1, handler);
            // whichButton is POSITIVE, so the validate label and text style go to the same button
            // that the list keeps disabled until a choice is made.
            dialog.positiveButton(R.string.authentication_hack_validate, null, null);
            // Fetched after positiveButton so the style lands on the button that already has its
            // label.
            DialogActionButton button = DialogActionExtKt.getActionButton(dialog, whichButton);
            // The single-argument setTextAppearance exists only from API 23, so older devices use
            // the Context overload.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                button.setTextAppearance(context, R.style.OmnisTextAppearance_Button);
            } else {
                button.setTextAppearance(R.style.OmnisTextAppearance_Button);
            }
            dialog.show();
        }
    }
}
