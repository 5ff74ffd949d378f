/*
 * Applies the chosen language when the picker's validate button is clicked. If the view model
 * finds a selected language, its locale is saved as the user's preferred locale. When getSession
 * also returns a tracker, the locale's language code is set as the "language" user property. The
 * dialog is then dismissed, and a SettingsRecreateAction runs on dismissal.
 */
package app.settings;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;
import com.orange.omnis.main.ui.settings.SettingsActivity;

import app.config.LocalizedActionLabel;
import analytics.AnalyticsTracker;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LanguageValidateClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final MaterialDialog dialog;

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        MaterialDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        LanguageSelectionViewModel viewModel = activity.getViewModel();
        LocalizedActionLabel selectedLanguage = viewModel.findSelectedLanguage();
        // With nothing selected, no locale is saved, but the dialog still closes and the recreate
        // action still runs.
        if (selectedLanguage != null) {
            // The locale is saved before dismiss() is called, so it is already stored when the
            // recreate action runs.
            viewModel.getUserService().setPreferredLocale(selectedLanguage.getLocale());
            AnalyticsTracker tracker = viewModel.getSession();
            if (tracker != null) {
                Locale locale = selectedLanguage.getLocale();
                Intrinsics.checkNotNullParameter(locale, "locale");
                // getLanguage returns only the language code, so a locale of fr_FR is recorded as
                // "fr".
                String language = locale.getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "locale.language");
                tracker.setUserProperty("language", language);
            }
        }
        // runs once the dialog has been dismissed
        SettingsRecreateAction recreateAction = new SettingsRecreateAction(activity);
        Intrinsics.checkParameterIsNotNull(dialog, "$this$onDismiss");
        Intrinsics.checkParameterIsNotNull(recreateAction, "callback");
        // Registered before dismiss(), or the recreate action would never run.
        DialogCallbackExtKt.onDismiss(dialog, recreateAction);
        dialog.dismiss();
    }

    public LanguageValidateClickListener(SettingsActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
