/*
 * Handles the keyboard action of the number field in the number-entry sheet. The Send action
 * passes the field's current text to the fragment's submitNumber, the same path the validate
 * button takes.
 */
package app.login.hack;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.authentication.number.EnterNumberBottomSheetBinding;

public final class NumberEditorActionListener implements TextView.OnEditorActionListener {
    public final HackAuthenticationFragment fragment;
    public final EnterNumberBottomSheetBinding binding;

    public NumberEditorActionListener(HackAuthenticationFragment fragment, EnterNumberBottomSheetBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView view, int id, KeyEvent event) {
        HackAuthenticationFragment this$0 = fragment;
        EnterNumberBottomSheetBinding $this_with = binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (id == EditorInfo.IME_ACTION_SEND) {
            this$0.submitNumber(String.valueOf($this_with.etNumber.getText()));
            // True tells the TextView the action was consumed.
            return true;
        }
        // Other actions are left to the default handling.
        return false;
    }
}
