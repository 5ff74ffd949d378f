/*
 * Concrete binding for the catalog page. It follows three LiveData values from the view model (the
 * catalog, the current item and the item list) and pushes each one into the page component.
 * Setting the view model or receiving a LiveData change sets a dirty bit. executeBindings then
 * re-reads only the sources whose bits are set, re-registers observers on them and calls the
 * matching setter on lAcePage. The toolbar included in the layout is wrapped in its own binding
 * when it is present. Dirty bits are guarded by synchronized(this).
 */
package ace.catalog.item.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.orange.myorange.ocd.R;

import app.catalog.observe.CatalogViewModel;
import ace.model.AceCatalog;
import ace.model.AceItem;

import app.ui.binding2.ToolbarBinding;

public class AceCatalogPageActivityBindingImpl extends AceCatalogPageActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sv_main has no binding expression, so it is found by id and placed in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 3);
    }
    /**
     * Binding for the included toolbar view in slot 2; it stays null when the layout has no such
     * view.
     */
    @Nullable
    private final ToolbarBinding mboundView0;

    public AceCatalogPageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AceCatalogPageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, one for each LiveData that executeBindings registers with
        // ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.orange.omnis.universe.ace.ui.component.AceCatalogPageLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.lAceCatalogDetail.setTag(null);
        this.lAcePage.setTag(null);
        this.mboundView0 = bindings[2] != null ? ToolbarBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask executeBindings uses (0x19, 0x1a, 0x1c), so all three
                // sources are re-read.
                mDirtyFlags = 0x10L;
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
        if (66 == variableId) {
            setViewModel((CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in all three masks, so a new view model causes the catalog, the item and
            // the items to be re-read, and every observer moves to the new LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 0 catalog, 1 item, 2 items. Each
        // handler reacts only to fieldId 0, the whole-value change, and returns true so the
        // library requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAceCatalog((LiveData<AceCatalog>) object, fieldId);
            case 1 :
                return onChangeViewModelAceCatalogItem((LiveData<AceItem>) object, fieldId);
            case 2 :
                return onChangeViewModelAceCatalogItemItems((androidx.lifecycle.MediatorLiveData<java.util.List<AceItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAceCatalog(LiveData<AceCatalog> ViewModelAceCatalog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAceCatalogItem(LiveData<AceItem> ViewModelAceCatalogItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAceCatalogItemItems(androidx.lifecycle.MediatorLiveData<java.util.List<AceItem>> ViewModelAceCatalogItemItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under the lock, so changes arriving during this
            // pass set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AceCatalog aceCatalogD = null;
        java.lang.String aceCatalogItemDTitle = null;
        java.util.List<AceItem> aceCatalogItemItemsD = null;
        CatalogViewModel viewModel = mViewModel;
        LiveData<AceCatalog> viewModelAceCatalog = null;
        AceItem aceCatalogItemD = null;
        androidx.lifecycle.MediatorLiveData<java.util.List<AceItem>> viewModelAceCatalogItemItems = null;
        LiveData<AceItem> viewModelAceCatalogItem = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aceCatalog
                        viewModelAceCatalog = viewModel.getCatalog();
                    }
                // Registers the observer on the current LiveData, or clears it when that is null,
                // so later emissions reach onFieldChange with local id 0.
                updateLiveDataRegistration(0, viewModelAceCatalog);

                    if (viewModelAceCatalog != null) {
                        // read viewModel.aceCatalog value
                        aceCatalogD = viewModelAceCatalog.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aceCatalogItem
                        viewModelAceCatalogItem = viewModel.getItem();
                    }
                updateLiveDataRegistration(1, viewModelAceCatalogItem);

                    if (viewModelAceCatalogItem != null) {
                        // read viewModel.aceCatalogItem value
                        aceCatalogItemD = viewModelAceCatalogItem.getValue();
                    }

                    // The title comes from the item value; a null view model, LiveData or value
                    // each leave it null.
                    if (aceCatalogItemD != null) {
                        // read viewModel.aceCatalogItem value's title
                        aceCatalogItemDTitle = aceCatalogItemD.getTitle();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aceCatalogItemItems
                        viewModelAceCatalogItemItems = viewModel.getItems();
                    }
                updateLiveDataRegistration(2, viewModelAceCatalogItemItems);

                    if (viewModelAceCatalogItemItems != null) {
                        // read viewModel.aceCatalogItemItems value
                        aceCatalogItemItemsD = viewModelAceCatalogItemItems.getValue();
                    }
            }
        }
        // Example: the item LiveData emits, onFieldChange sets 0x2, and only the 0x1a block runs,
        // so lAcePage gets the new title while the catalog and the items are not pushed again.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.lAcePage.setAceCatalogItems(aceCatalogItemItemsD);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.lAcePage.setAceCatalog(aceCatalogD);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.lAcePage.setAceArticleName(aceCatalogItemDTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.aceCatalog
        0x2L: viewModel.aceCatalogItem
        0x4L: viewModel.aceCatalogItemItems
        0x8L: viewModel
        0x10L: invalidate all
    flag mapping end*/
}
