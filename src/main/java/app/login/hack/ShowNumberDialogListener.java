/*
 * On each click, inflates a new number-entry sheet binding, ties it to the fragment's lifecycle
 * and view model, and shows its root as the custom view of a bottom-sheet MaterialDialog. The
 * validate button and the keyboard Send action both route the typed text to submitNumber. The
 * shown dialog is then handed to the fragment through setDialog. If the fragment has no context,
 * nothing is built beyond the binding and no dialog appears.
 */
package app.login.hack;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.orange.myorange.ocd.R;

import app.authentication.number.EnterNumberBottomSheetBinding;

/**
 * Shows the bottom sheet for entering a number.
 */
public final class ShowNumberDialogListener implements View.OnClickListener {
    public final HackAuthenticationFragment fragment;

    public ShowNumberDialogListener(HackAuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        HackAuthenticationFragment this$0 = fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // No parent and no attach: the dialog's custom view slot becomes the root's parent.
        EnterNumberBottomSheetBinding binding = (EnterNumberBottomSheetBinding) DataBindingUtil.inflate(this$0.getLayoutInflater(), R.layout.hack_enter_number_bottom_sheet, null, false);
        // With a lifecycle owner, LiveData used by the layout updates while the fragment is
        // active.
        binding.setLifecycleOwner(this$0);
        binding.setViewModel(this$0.getViewModel());
        Context context = this$0.getContext();
        if (context != null) {
            View root = binding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            MaterialDialog dialog = new MaterialDialog(context, new BottomSheet(LayoutMode.WRAP_CONTENT));
            if (root != null) {
                DialogCustomViewExtKt.customView(dialog, null, root, false, true, false, true);
            }
            binding.btValidate.setOnClickListener(new ValidateClickListener(this$0, binding));
            binding.etNumber.setOnEditorActionListener(new NumberEditorActionListener(this$0, binding));
            dialog.show();
            // Called after show(); each click builds and shows a new dialog, not a reused one.
            this$0.setDialog(dialog);
        }
    }
}
