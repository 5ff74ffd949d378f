/*
 * Fills the settings menu from LanguageSelectionViewModel: the debug title and the hack-mode entry
 * follow the model's enabled flag. The language entry shows the selected language's text and
 * appears only when more than one language is offered. Binding runs one way, and nothing is
 * written back to the model. setViewModel raises dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings clears both and recomputes every value when either bit is set.
 */
package app.about.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.config.LocalizedActionLabel;
import app.settings.LanguageSelectionViewModel;
import app.ui.binding.ViewVisibilityKt;

import com.orange.myorange.ocd.R;

public class SettingsMenuBindingImpl extends SettingsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view, menu content and list have ids but no expressions, so they go to slots
        // 5 to 7.
        sViewsWithIds.put(R.id.sv_main, 5);
        sViewsWithIds.put(R.id.l_menu_content, 6);
        sViewsWithIds.put(R.id.rv_settings_menu, 7);
    }
    // views
    @Nullable
    private final app.ui.binding2.ToolbarBinding mboundView0;

    /**
     * Every bit starts set until the constructor's invalidateAll replaces the flags with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SettingsMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 are the root and the views with expressions, slot 4 is the toolbar layout,
        // and slots 5 to 7 come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.orange.omnis.ui.component.MenuLayout) bindings[3]
            , (com.orange.omnis.ui.component.MenuLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.lMenuHackmode.setTag(null);
        this.lMenuLanguage.setTag(null);
        this.lSettings.setTag(null);
        // Slot 4 can be absent from the inflated layout; in that case no toolbar binding is
        // created and mboundView0 stays null.
        this.mboundView0 = (bindings[4] != null) ? app.ui.binding2.ToolbarBinding.bind((android.view.View)bindings[4]) : null;
        this.tvDebugTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 66 is handled; any other variable id returns false and changes nothing.
        if (66 == variableId) {
            setViewModel((app.settings.LanguageSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.settings.LanguageSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals hold the values used when no model is set: enabled false, no languages and
        // text id 0.
        java.lang.Boolean viewModelIsEnabled = false;
        java.util.List<LocalizedActionLabel> viewModelLanguages = null;
        LanguageSelectionViewModel viewModel = mViewModel;
        LocalizedActionLabel languageSelectionViewModelFindSelectedLanguage = null;
        int viewModelLanguagesSizeInt = 0;
        boolean viewModelLanguagesSizeIntGreaterThan1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabled = false;
        java.lang.Integer languageSelectionViewModelFindSelectedLanguageTextId = 0;

        // Example: a model offering two languages gives size 2, so size > 1 is true and the
        // language entry is shown; with one language, an empty or null list, or no model, the size
        // is at most 1 and the entry is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.languages
                    viewModelLanguages = viewModel.getLanguages();
                    // read viewModel.isEnabled
                    viewModelIsEnabled = viewModel.isEnabled();
                    // read viewModel.findSelectedLanguage()
                    languageSelectionViewModelFindSelectedLanguage = viewModel.findSelectedLanguage();
                }


                // read List.size()
                viewModelLanguagesSizeInt = (viewModelLanguages != null) ? viewModelLanguages.size() : 0;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnabled)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnabled);


                    // read viewModelLanguages.size() > 1
                    viewModelLanguagesSizeIntGreaterThan1 = (viewModelLanguagesSizeInt) > (1);

                    // When no selected language is found, the text id keeps its default of 0, and
                    // setMenuInfo receives that 0.
                    if (languageSelectionViewModelFindSelectedLanguage != null) {
                        // read languageSelectionViewModelFindSelectedLanguage.textId
                        languageSelectionViewModelFindSelectedLanguageTextId = languageSelectionViewModelFindSelectedLanguage.getTextId();
                    }
            }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The hack-mode entry and the debug title read the same flag, so they always show and
            // hide together; a null isEnabled unboxes to false.
            ViewVisibilityKt.setVisible(this.lMenuHackmode, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabled);
            this.lMenuLanguage.setMenuInfo(languageSelectionViewModelFindSelectedLanguageTextId);
            ViewVisibilityKt.setVisible(this.lMenuLanguage, viewModelLanguagesSizeIntGreaterThan1);
            ViewVisibilityKt.setVisible(this.tvDebugTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabled);
        }
    }
}
