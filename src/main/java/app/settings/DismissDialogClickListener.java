/*
 * Closes the captured MaterialDialog when clicked. The language bottom sheet wires it to its back
 * button, so going back saves no language.
 */
package app.settings;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orange.omnis.main.ui.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final MaterialDialog dialog;

    @Override
    public final void onClick(View view) {
        MaterialDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        dialog.dismiss();
    }

    public DismissDialogClickListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }
}
