/*
 * Implements the ace_fragment binding by copying views from a slot array into the parent's fields
 * and keeping a dirty-bit mask that records what needs refreshing. Setting the catalog-detail
 * model or a change in any of its three watched LiveData values ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the mask under a lock, re-reads only
 * the model properties whose bits are set, re-registers the LiveData observers, and pushes values
 * into the matching views. Bits used: 0x1 sheet-background flag, 0x2 main-information flag, 0x4
 * catalog, 0x8 model replaced, 0x20 full invalidation.
 */
package ace.catalog.item.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.ui.binding.ImageViewKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.dashboard.DashboardViewModel;
import ace.ui.catalog.AceCatalogDetailViewModel;
import ace.model.AceCatalog;
import ace.model.AceLink;
import view.padding.ViewPaddingUtils;

public class AceFragmentBindingImpl extends AceFragmentBinding {

    /**
     * Null because the layout includes no sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array;
     * slots 0 to 6 are filled from views that do carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.l_ace_catalog, 7);
        sViewsWithIds.put(R.id.rv_catalog_items, 8);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public AceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the slot array, indices 0 to 8, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the observable slots 0, 1 and 2 later used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views, so later code can use the
        // view tags freely.
        this.btMainLink.setTag(null);
        this.ivBackground.setTag(null);
        this.ivGradient.setTag(null);
        this.lAceMain.setTag(null);
        this.lCatalogMainInformation.setTag(null);
        this.svMain.setTag(null);
        this.tvMainDescription.setTag(null);
        // Links the root view to this binding so data binding can find the binding again from the
        // view.
        setRootTag(root);
        // Schedules the first full pass so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is needed because every update mask includes it: 0x20 & 0x29, 0x20 &
                // 0x2a, 0x20 & 0x2c and 0x20 & 0x20 are all non-zero, so each section runs,
                // including the top padding.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a model change or an invalidation not yet executed, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 routes to setAceViewModel and 14 to setDashboardUniversesViewModel; any
        // other id returns false so the caller knows this layout lacks it. A value of the wrong
        // type throws ClassCastException in the cast.
        if (1 == variableId) {
            setAceViewModel((AceCatalogDetailViewModel) variable);
        }
        else if (14 == variableId) {
            setDashboardUniversesViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAceViewModel(@Nullable AceCatalogDetailViewModel AceViewModel) {
        this.mAceViewModel = AceViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three model masks, so replacing the model re-reads all three
            // LiveData properties and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners registered on this binding that variable 1 changed, then the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDashboardUniversesViewModel(@Nullable DashboardViewModel DashboardUniversesViewModel) {
        // Only stores the model; unlike setAceViewModel it sets no dirty bit and requests no
        // rebind.
        this.mDashboardUniversesViewModel = DashboardUniversesViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for hasSheetBackground,
        // 1 for hasCatalogMainInformation, 2 for aceCatalog.
        switch (localFieldId) {
            case 0 :
                return onChangeAceViewModelHasSheetBackground((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAceViewModelHasCatalogMainInformation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAceViewModelAceCatalog((androidx.lifecycle.LiveData<AceCatalog>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAceViewModelHasSheetBackground(androidx.lifecycle.LiveData<java.lang.Boolean> AceViewModelHasSheetBackground, int fieldId) {
        // Only fieldId 0 marks the bit; returning true makes the base class schedule a rebind,
        // while false leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAceViewModelHasCatalogMainInformation(androidx.lifecycle.LiveData<java.lang.Boolean> AceViewModelHasCatalogMainInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAceViewModelAceCatalog(androidx.lifecycle.LiveData<AceCatalog> AceViewModelAceCatalog, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and gets a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a LiveData is null or holds nothing: texts become
        // null and every visibility flag is false, so the related views are hidden.
        java.lang.String aceViewModelAceCatalogMainLinkName = null;
        java.lang.String aceViewModelAceCatalogSheetBackgroundUrl = null;
        boolean aceViewModelHasSheetBackgroundGetValue = false;
        boolean aceViewModelHasCatalogMainInformationGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> aceViewModelHasSheetBackground = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> aceViewModelHasCatalogMainInformation = null;
        boolean aceViewModelAceCatalogMainLinkNotNull = false;
        androidx.lifecycle.LiveData<AceCatalog> aceViewModelAceCatalog = null;
        java.lang.String aceViewModelAceCatalogDescription = null;
        int aceViewModelHasSheetBackgroundGetValueInt0ColorBlackColorWindowBackground = 0;
        boolean aceViewModelDescriptionNotNull = false;
        AceCatalogDetailViewModel aceViewModel = mAceViewModel;
        AceLink aceViewModelAceCatalogMainLink = null;
        AceCatalog aceViewModelAceCatalogGetValue = null;

        // 0x2f is the union of the three model masks 0x29, 0x2a and 0x2c, so the model is read
        // only when at least one of them needs it.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Mask 0x29 is bit 0x1 plus 0x8 plus 0x20; for example a hasSheetBackground change
            // sets 0x1 and 0x1 & 0x29 is non-zero, so this block re-reads the flag and picks black
            // when true or window_background when false.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (aceViewModel != null) {
                        // read aceViewModel.hasSheetBackground
                        aceViewModelHasSheetBackground = aceViewModel.getHasSheetBackground();
                    }
                    // Moves the slot 0 observer onto the LiveData just read, so later value
                    // changes reach onFieldChange; a null model gives a null LiveData here.
                    updateLiveDataRegistration(0, aceViewModelHasSheetBackground);


                    if (aceViewModelHasSheetBackground != null) {
                        // read aceViewModel.hasSheetBackground.getValue()
                        aceViewModelHasSheetBackgroundGetValue = ViewDataBinding.safeUnbox(aceViewModelHasSheetBackground.getValue());
                    }

                // Records the chosen color branch in the local copy of the flags; mDirtyFlags is
                // not touched.
                if((dirtyFlags & 0x29L) != 0) {
                    if(aceViewModelHasSheetBackgroundGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read aceViewModel.hasSheetBackground.getValue() ? @color/black : @color/window_background
                    aceViewModelHasSheetBackgroundGetValueInt0ColorBlackColorWindowBackground = ViewDataBinding.getColorFromResource(lAceMain, aceViewModelHasSheetBackgroundGetValue ? R.color.black : R.color.window_background);
            }
            // Mask 0x2a is bit 0x2 plus 0x8 plus 0x20; this block re-reads the main-information
            // flag and re-registers slot 1.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (aceViewModel != null) {
                        // read aceViewModel.hasCatalogMainInformation
                        aceViewModelHasCatalogMainInformation = aceViewModel.getHasCatalogMainInformation();
                    }
                    updateLiveDataRegistration(1, aceViewModelHasCatalogMainInformation);


                    if (aceViewModelHasCatalogMainInformation != null) {
                        // read aceViewModel.hasCatalogMainInformation.getValue()
                        aceViewModelHasCatalogMainInformationGetValue = ViewDataBinding.safeUnbox(aceViewModelHasCatalogMainInformation.getValue());
                    }
            }
            // Mask 0x2c is bit 0x4 plus 0x8 plus 0x20; this block re-reads the catalog and
            // re-registers slot 2.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (aceViewModel != null) {
                        // read aceViewModel.aceCatalog
                        aceViewModelAceCatalog = aceViewModel.getAceCatalog();
                    }
                    updateLiveDataRegistration(2, aceViewModelAceCatalog);


                    if (aceViewModelAceCatalog != null) {
                        // read aceViewModel.aceCatalog.getValue()
                        aceViewModelAceCatalogGetValue = aceViewModelAceCatalog.getValue();
                    }


                    // With no catalog value the URL, link and description stay null, which later
                    // clears both texts and hides the main link button and the description.
                    if (aceViewModelAceCatalogGetValue != null) {
                        // read aceViewModel.aceCatalog.getValue().sheetBackgroundUrl
                        aceViewModelAceCatalogSheetBackgroundUrl = aceViewModelAceCatalogGetValue.getSheetBackgroundUrl();
                        // read aceViewModel.aceCatalog.getValue().mainLink
                        aceViewModelAceCatalogMainLink = aceViewModelAceCatalogGetValue.getMainLink();
                        // read aceViewModel.aceCatalog.getValue().description
                        aceViewModelAceCatalogDescription = aceViewModelAceCatalogGetValue.getDescription();
                    }


                    // read aceViewModel.aceCatalog.getValue().mainLink != null
                    aceViewModelAceCatalogMainLinkNotNull = (aceViewModelAceCatalogMainLink) != (null);
                    // read aceViewModel.aceCatalog.getValue().description != null
                    aceViewModelDescriptionNotNull = (aceViewModelAceCatalogDescription) != (null);
                // The link name is read only when a main link exists; otherwise the button text is
                // set to null.
                if (aceViewModelAceCatalogMainLink != null) {
                    // read aceViewModel.aceCatalog.getValue().mainLink.name
                    aceViewModelAceCatalogMainLinkName = aceViewModelAceCatalogMainLink.getName();
                }
            }
        }
        // Catalog-driven views; each one is visible only when its source value is non-null.
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btMainLink, aceViewModelAceCatalogMainLinkName);
            ViewVisibilityKt.setVisible(this.btMainLink, aceViewModelAceCatalogMainLinkNotNull);
            ImageViewKt.loadImage(this.ivBackground, aceViewModelAceCatalogSheetBackgroundUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainDescription, aceViewModelAceCatalogDescription);
            ViewVisibilityKt.setVisible(this.tvMainDescription, aceViewModelDescriptionNotNull);
        }
        // Background image and gradient share one flag, and a new ColorDrawable replaces the root
        // background on each pass through this block.
        if ((dirtyFlags & 0x29L) != 0) {
            ViewVisibilityKt.setVisible(this.ivBackground, aceViewModelHasSheetBackgroundGetValue);
            ViewVisibilityKt.setVisible(this.ivGradient, aceViewModelHasSheetBackgroundGetValue);
            this.lAceMain.setBackground(new android.graphics.drawable.ColorDrawable(aceViewModelHasSheetBackgroundGetValueInt0ColorBlackColorWindowBackground));
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewVisibilityKt.setVisible(this.lCatalogMainInformation, aceViewModelHasCatalogMainInformationGetValue);
        }
        // Only invalidateAll sets bit 0x20 and no model change does, so this padding step runs
        // only on full invalidation passes.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewPaddingUtils.addTopPadding(this.svMain, this.svMain.getResources().getDimension(R.dimen.dashboard_content_top_margin));
        }
    }
}
