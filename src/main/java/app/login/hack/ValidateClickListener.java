/*
 * Click handler for the validate button of the number-entry sheet. It reads the number field and
 * passes the text to the fragment's submitNumber, as the Send key does in
 * NumberEditorActionListener.
 */
package app.login.hack;

import android.view.View;

import app.authentication.number.EnterNumberBottomSheetBinding;

public final class ValidateClickListener implements View.OnClickListener {
    public final HackAuthenticationFragment fragment;
    public final EnterNumberBottomSheetBinding binding;

    public ValidateClickListener(HackAuthenticationFragment fragment, EnterNumberBottomSheetBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        HackAuthenticationFragment this$0 = fragment;
        EnterNumberBottomSheetBinding $this_with = binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The text is read when clicked, not when the listener was created.
        this$0.submitNumber(String.valueOf($this_with.etNumber.getText()));
    }
}
