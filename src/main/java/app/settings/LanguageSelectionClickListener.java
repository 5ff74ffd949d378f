/*
 * Builds and shows the language picker as a bottom sheet when clicked. It logs a side-menu launch
 * event if an analytics tracker exists and inflates the bound layout with the settings view model.
 * It then fills the radio group with one button per language in LanguageComparator order and wires
 * the back and validate buttons. Finally it shows the dialog and hands it to the activity.
 */
package app.settings;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.orange.myorange.ocd.R;
import com.orange.omnis.main.ui.settings.SettingsActivity;
import com.orange.omnis.ui.component.RightHandSideRadioButton;

import app.config.LocalizedActionLabel;
import analytics.AnalyticsTracker;
import analytics.SideMenuFeatureLaunchEvent;
import analytics.SideMenuItem;
import app.about.databinding.LanguageBottomSheetBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LanguageSelectionClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AnalyticsTracker tracker = activity.getAnalyticsLogger().invoke();
        if (tracker != null) {
            tracker.logEvent(new SideMenuFeatureLaunchEvent(SideMenuItem.LANGUAGES.name()));
        }
        // The layout is inflated with no parent and left unattached, because its root becomes the
        // dialog's custom view instead.
        LanguageBottomSheetBinding languageBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.settings_language_bottomsheet, null, false);
        // Setting a lifecycle owner lets LiveData expressions in the layout update while the sheet
        // is open.
        languageBinding.setLifecycleOwner(activity);
        languageBinding.setViewModel(activity.getViewModel());
        View root = languageBinding.getRoot();
        Intrinsics.checkNotNullParameter(activity, "context");
        MaterialDialog dialog = new MaterialDialog(activity, new BottomSheet(LayoutMode.WRAP_CONTENT));
        if (root != null) {
            DialogCustomViewExtKt.customView(dialog, null, root, false, true, false, true);
        }
        // one radio button per language
        languageBinding.rgLanguage.removeAllViews();
        // Any existing children of rgLanguage are cleared first, so the group holds only the
        // buttons added here. sortedWith returns a new list and leaves the view model's list in
        // its order.
        for (LocalizedActionLabel language : CollectionsKt.sortedWith(activity.getViewModel().getLanguages(), new LanguageComparator<>(activity))) {
            // The ContextThemeWrapper applies the OmnisRadioButton style to each button, built on
            // the dialog's context.
            RadioButton button = new RightHandSideRadioButton(new ContextThemeWrapper(dialog.getContext(), R.style.OmnisRadioButton), null);
            // Each button takes its language's own button id, so the group's checked id identifies
            // a language.
            button.setId(language.getButtonId());
            button.setText(activity.getString(language.getTextId()));
            button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextViewCompat.setTextAppearance(button, R.style.OmnisBody1);
            languageBinding.rgLanguage.addView(button);
        }
        languageBinding.btBack.setOnClickListener(new DismissDialogClickListener(dialog));
        languageBinding.btValidate.setOnClickListener(new LanguageValidateClickListener(activity, dialog));
        dialog.show();
        activity.setDialog(dialog);
    }

    public LanguageSelectionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
