/*
 * Keeps the dashboard screen's views in step with the dashboard view model's LiveData fields and
 * with the included account section. Each observed LiveData has a local field slot from 1 to 8,
 * and the account binding has slot 0. When one of them changes, onFieldChange routes it to a
 * handler that ORs that slot's bit into mDirtyFlags; setViewModel and invalidateAll set their own
 * bits. executeBindings takes and clears the flags under the lock. It re-reads and re-registers
 * only the LiveData whose bits are set, then writes visibility, backgrounds, elevation and account
 * values into the views. The included account binding receives the sign-in state and welcome id
 * and is executed at the end of every pass.
 */
package app.about.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.myorange.ocd.R;
import com.orange.omnis.main.ui.utilities.component.DelegatedViewPager;
import com.orange.omnis.ui.component.viewpager.CustomViewPager;

import app.ui.dashboard.DashboardCardEntry;
import app.core.ui.module.AuthViewModel;
import ui.ace.binding.ImageViewBindingsKt;
import app.dashboard.DashboardViewModel;
import app.ui.binding.ViewVisibilityKt;

public class DashboardBinding extends DashboardFragmentBinding {

    /**
     * Included-layout table used while mapping the hierarchy: slot 5 holds the account section
     * container and slot 11 receives the included account binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to array slots 12 to 15, so
     * mapBindings still hands back references to them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits, guarded by this: 1 account binding, 2 welcome id, 4 messages pellet, 8 side
     * menu, 16 account focusable, 32 authenticated, 64 swipe indicator, 128 search icon, 256
     * swiping-to entry, 1024 view model replaced, 2048 full invalidation. Every read and write
     * mask in executeBindings contains both 1024 and 2048, so either of those bits forces every
     * block to run.
     */
    private long mDirtyFlags;

    public DashboardBinding(DataBindingComponent dataBindingComponent, View view) {
        // Walks the inflated hierarchy into a 16-slot array using the tables built in the static
        // block, then hands that array to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 1 is outside the 3582 mask in executeBindings. A change reported by the account binding
     * therefore makes this binding pending but re-reads none of the dashboard LiveData; the child
     * is brought up to date by the executeBindingsOn call at the end of the pass.
     */
    private boolean onChangeLAccountMerge(DashboardAccountMergeBinding accountMergeBinding, int fieldId) {
        // Only a whole-object change (field id 0) counts; any other field id is reported as
        // unhandled and leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        return true;
    }


    /**
     * Bit 16 is turned by executeBindings into the account area's translationZ, not into its
     * visibility.
     */
    private boolean onChangeViewModelIsAccountAreaFocusable(LiveData<Boolean> lD, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 16L;
        }
        return true;
    }


    /**
     * Bit 4 drives two views at once, the pellet and its mask, both written in the 0xC04 block.
     */
    private boolean onChangeViewModelIsMessagesPelletVisible(androidx.lifecycle.MediatorLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4L;
        }
        return true;
    }

    /**
     * Bit 128 only toggles the search icon's visibility; its styling follows the swiping-to entry
     * instead.
     */
    private boolean onChangeViewModelIsSearchIconVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 128L;
        }
        return true;
    }

    /**
     * Bit 8 controls whether the account area is shown at all.
     */
    private boolean onChangeViewModelIsSideMenuDisplayed(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 8L;
        }
        return true;
    }

    private boolean onChangeViewModelIsSwipeIndicatorVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 64L;
        }
        return true;
    }


    /**
     * Bit 32 is not applied to a dashboard view; the value is forwarded to the included account
     * binding.
     */
    private boolean onChangeViewModelIsUserAuthenticated(LiveData<Boolean> lD, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 32L;
        }
        return true;
    }


    /**
     * Bit 2 is forwarded as the welcome id to the included account binding.
     */
    private boolean onChangeViewModelLoggedUserWelcomeId(LiveData<String> lD, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        return true;
    }

    /**
     * Bit 256 restyles the icons, both masks and the content pager background from the entry being
     * swiped to.
     */
    private boolean onChangeViewModelSwipingToSheet(androidx.lifecycle.MutableLiveData<DashboardCardEntry> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 256L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a LiveData change arriving mid-pass
        // sets a fresh bit and schedules another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once, so the whole pass works against one instance.
        DashboardViewModel dashboardViewModel = this.mViewModel;
        // The content fragment of the entry being swiped to themes the dashboard chrome.
        app.ui.dashboard.DashboardFragment cardTheme = null;
        String loggedUserWelcomeId;
        boolean isMessagesPelletVisible;
        boolean isSwipeIndicatorVisible;
        DashboardCardEntry dashboardCardEntry;
        boolean isSideMenuDisplayed;
        boolean isUserAuthenticated;
        boolean isTopMaskVisible;
        boolean isSearchIconVisible;
        int accountTranslationZ;
        // 3582 is every dirty bit except 1. For example, if only the search icon changed,
        // dirtyFlags is 128 and this branch runs, but only the 0xC80 block re-reads its LiveData.
        // The false defaults left in the other locals are never written, because each write below
        // uses the same mask as its read.
        if ((3582L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xC02L) != 0L) {
                LiveData<String> loggedUserWelcomeIdData = dashboardViewModel != null ? dashboardViewModel.loggedUserWelcomeId : null;
                // Points observer slot 1 at the current LiveData, so after the view model is
                // replaced, changes from the new instance reach onFieldChange with local id 1. A
                // null view model gives a null LiveData and a null welcome id.
                updateLiveDataRegistration(1, loggedUserWelcomeIdData);
                loggedUserWelcomeId = loggedUserWelcomeIdData != null ? loggedUserWelcomeIdData.getValue() : null;
            } else {
                loggedUserWelcomeId = null;
            }
            if ((dirtyFlags & 0xC04L) != 0L) {
                LiveData<Boolean> isMessagesPelletVisibleData = dashboardViewModel != null ? dashboardViewModel.isMessagesPelletVisible : null;
                updateLiveDataRegistration(2, isMessagesPelletVisibleData);
                // safeUnbox turns a null Boolean (no value yet, or no view model) into false, so
                // the pellet stays hidden until a value arrives.
                isMessagesPelletVisible = ViewDataBinding.safeUnbox(isMessagesPelletVisibleData != null ? isMessagesPelletVisibleData.getValue() : null);
            } else {
                isMessagesPelletVisible = false;
            }
            if ((dirtyFlags & 0xC08L) != 0L) {
                LiveData<Boolean> isSideMenuDisplayedData = dashboardViewModel != null ? dashboardViewModel.isSideMenuDisplayed : null;
                updateLiveDataRegistration(3, isSideMenuDisplayedData);
                isSideMenuDisplayed = ViewDataBinding.safeUnbox(isSideMenuDisplayedData != null ? isSideMenuDisplayedData.getValue() : null);
            } else {
                isSideMenuDisplayed = false;
            }
            long accountAreaFlags = dirtyFlags & 0xC10L;
            if (accountAreaFlags != 0L) {
                LiveData<Boolean> isAccountAreaFocusableData = dashboardViewModel != null ? dashboardViewModel.isAccountAreaFocusable : null;
                updateLiveDataRegistration(4, isAccountAreaFocusableData);
                boolean isAccountAreaFocusable = ViewDataBinding.safeUnbox(isAccountAreaFocusableData != null ? isAccountAreaFocusableData.getValue() : null);
                if (accountAreaFlags != 0L) {
                    dirtyFlags |= isAccountAreaFocusable ? 8192L : 4096L;
                }
                // the account area is raised above the cards while it can take focus
                accountTranslationZ = isAccountAreaFocusable ? 2 : 0;
            } else {
                accountTranslationZ = 0;
            }
            if ((dirtyFlags & 0xC20L) != 0L) {
                LiveData<Boolean> isUserAuthenticatedData = dashboardViewModel != null ? dashboardViewModel.isUserAuthenticated : null;
                updateLiveDataRegistration(5, isUserAuthenticatedData);
                isUserAuthenticated = ViewDataBinding.safeUnbox(isUserAuthenticatedData != null ? isUserAuthenticatedData.getValue() : null);
            } else {
                isUserAuthenticated = false;
            }
            if ((dirtyFlags & 0xC40L) != 0L) {
                LiveData<Boolean> isSwipeIndicatorVisibleData = dashboardViewModel != null ? dashboardViewModel.isSwipeIndicatorVisible : null;
                updateLiveDataRegistration(6, isSwipeIndicatorVisibleData);
                isSwipeIndicatorVisible = ViewDataBinding.safeUnbox(isSwipeIndicatorVisibleData != null ? isSwipeIndicatorVisibleData.getValue() : null);
            } else {
                isSwipeIndicatorVisible = false;
            }
            if ((dirtyFlags & 0xC80L) != 0L) {
                LiveData<Boolean> isSearchIconVisibleData = dashboardViewModel != null ? dashboardViewModel.isSearchIconVisible : null;
                updateLiveDataRegistration(7, isSearchIconVisibleData);
                isSearchIconVisible = ViewDataBinding.safeUnbox(isSearchIconVisibleData != null ? isSearchIconVisibleData.getValue() : null);
            } else {
                isSearchIconVisible = false;
            }
            if ((dirtyFlags & 0xD00L) != 0L) {
                // Besides the entry, this block derives the top mask visibility. The mask shows
                // only when the entry exists, its content is non-null and that content's
                // shouldShowToolbar returns true.
                LiveData<DashboardCardEntry> swipingToSheetData = dashboardViewModel != null ? dashboardViewModel.swipingToSheet : null;
                updateLiveDataRegistration(8, swipingToSheetData);
                dashboardCardEntry = swipingToSheetData != null ? swipingToSheetData.getValue() : null;
                if (dashboardCardEntry != null) {
                    cardTheme = dashboardCardEntry.getContent();
                }
                isTopMaskVisible = cardTheme != null ? cardTheme.shouldShowToolbar() : false;
            } else {
                dashboardCardEntry = null;
                isTopMaskVisible = false;
            }
        } else {
            // Only bit 1 or no relevant bit is set here. The defaults merely fill the locals,
            // since no write block below matches these flags.
            dashboardCardEntry = null;
            loggedUserWelcomeId = null;
            isTopMaskVisible = false;
            accountTranslationZ = 0;
            isSideMenuDisplayed = false;
            isSearchIconVisible = false;
            isSwipeIndicatorVisible = false;
            isUserAuthenticated = false;
            isMessagesPelletVisible = false;
        }
        if ((dirtyFlags & 0xD00L) != 0L) {
            // Backgrounds change only when an entry is present; with a null entry, the gradient
            // mask, top mask and pager keep whatever background they already had.
            if (dashboardCardEntry != null) {
                this.ivGradientMask.setBackgroundResource(dashboardCardEntry.getContent().getGradientMaskDrawable());
            }
            // Both icons receive the same entry, even when it is null, so the icon styling call
            // decides how a missing entry is shown.
            ImageViewBindingsKt.applyIconStyle(this.ivMessages, dashboardCardEntry);
            ImageViewBindingsKt.applyIconStyle(this.ivSearch, dashboardCardEntry);
            if (dashboardCardEntry != null) {
                // The top mask and the content pager both take the content's window background
                // colour, so they match the card being swiped to.
                this.ivTopMask.setBackgroundResource(dashboardCardEntry.getContent().getWindowBackgroundColor());
            }
            ViewVisibilityKt.setVisible(this.lTopMask, isTopMaskVisible);
            if (dashboardCardEntry != null) {
                this.vpContents.setBackgroundResource(dashboardCardEntry.getContent().getWindowBackgroundColor());
            }
        }
        if ((dirtyFlags & 0xC04L) != 0L) {
            // The pellet and its mask are toggled from the same value, so they always share one
            // visibility.
            ViewVisibilityKt.setVisible(this.ivMessagesPellet, isMessagesPelletVisible);
            ViewVisibilityKt.setVisible(this.ivMessagesPelletMask, isMessagesPelletVisible);
        }
        if ((dirtyFlags & 0xC80L) != 0L) {
            ViewVisibilityKt.setVisible(this.ivSearch, isSearchIconVisible);
        }
        if ((dirtyFlags & 0xC40L) != 0L) {
            ViewVisibilityKt.setVisible(this.ivSwipeIndicator, isSwipeIndicatorVisible);
        }
        // setTranslationZ exists only from API 21, so older platforms skip the elevation change
        // entirely.
        if ((dirtyFlags & 0xC10L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.lAccount.setTranslationZ(accountTranslationZ);
        }
        if ((dirtyFlags & 0xC08L) != 0L) {
            // The account area's visibility follows the side-menu flag, independently of the
            // elevation set above.
            ViewVisibilityKt.setVisible(this.lAccount, isSideMenuDisplayed);
        }
        if ((dirtyFlags & 0xC20L) != 0L) {
            // These values go to the included account binding, which the executeBindingsOn call
            // below runs in the same pass.
            this.lAccountMerge.setIsUserAuthenticated(isUserAuthenticated);
        }
        if ((dirtyFlags & 0xC02L) != 0L) {
            this.lAccountMerge.setLoggedUserWelcomeId(loggedUserWelcomeId);
        }
        // Runs the included binding on every pass, whatever bits were set, so values handed to it
        // above and its own pending changes are applied now.
        ViewDataBinding.executeBindingsOn(this.lAccountMerge);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if any dashboard bit is set or if the included account
            // binding still has work of its own.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.lAccountMerge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2048 rather than ORing it in; since every mask contains 2048, that alone
            // re-reads every LiveData and rewrites every view. The included binding is invalidated
            // too, and requestRebind schedules the pass.
            this.mDirtyFlags = 2048L;
        }
        this.lAccountMerge.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets dirty bit 2 to the power n. Ids 1 to 8 are the view model's LiveData, id
        // 0 leaves the switch and falls to the account binding handler below, and any other id is
        // rejected.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 8: {
                return this.onChangeViewModelSwipingToSheet((androidx.lifecycle.MutableLiveData<DashboardCardEntry>)object, fieldId);
            }
            case 7: {
                return this.onChangeViewModelIsSearchIconVisible((androidx.lifecycle.MutableLiveData<Boolean>)object, fieldId);
            }
            case 6: {
                return this.onChangeViewModelIsSwipeIndicatorVisible((androidx.lifecycle.MutableLiveData<Boolean>)object, fieldId);
            }
            case 5: {
                return this.onChangeViewModelIsUserAuthenticated((LiveData<Boolean>)object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelIsAccountAreaFocusable((LiveData<Boolean>)object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelIsSideMenuDisplayed((androidx.lifecycle.MutableLiveData<Boolean>)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelIsMessagesPelletVisible((androidx.lifecycle.MediatorLiveData<Boolean>)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelLoggedUserWelcomeId((LiveData<String>)object, fieldId);
            }
            case 0: 
        }
        return this.onChangeLAccountMerge((DashboardAccountMergeBinding)object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to the included binding, so its own LiveData observers
        // follow the same lifecycle.
        this.lAccountMerge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMainViewModel(AuthViewModel authViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads this field.
        this.mMainViewModel = authViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Only variable ids 46 and 66 are accepted: 46 is the main view model and 66 the dashboard
        // view model. Any other id returns false, so the caller knows it was not handled.
        if (46 == variableId) {
            this.setMainViewModel((AuthViewModel)object);
            return handled;
        }
        if (66 != variableId) {
            handled = false;
            return handled;
        }
        this.setViewModel((DashboardViewModel)object);
        return handled;
    }

    @Override
    public void setViewModel(DashboardViewModel dashboardViewModel) {
        this.mViewModel = dashboardViewModel;
        // Bit 1024 is in every mask, so a new view model re-reads and re-registers all eight
        // LiveData fields, moving the observers off the old model. notifyPropertyChanged(66) then
        // tells property listeners that the viewModel variable changed.
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1024L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    static {

        // Sized to the 16 slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(5, new String[]{"dashboard_account_merge"}, new int[]{11}, new int[]{R.layout.dashboard_account_merge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l_main, 12);
        sViewsWithIds.put(R.id.l_content, 13);
        sViewsWithIds.put(R.id.small_logo_animation, 14);
        sViewsWithIds.put(R.id.vp_cards, 15);

    }

    private DashboardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot indices fix which view each superclass field gets: slot 0 is the root
        // coordinator layout, 1 the content pager, 11 the included account binding, and 12 to 15
        // the id-only views. The count 9 is the number of observable local fields, matching ids 0
        // to 8 in onFieldChange.
        super(dataBindingComponent, view, 9, (ImageView) bindings[4], (ImageView) bindings[6], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[3], (ConstraintLayout) bindings[5], (DashboardAccountMergeBinding) bindings[11], (FrameLayout) bindings[13], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[12], (LinearLayout) bindings[2], (LottieAnimationView) bindings[14], (CustomViewPager) bindings[15], (DelegatedViewPager) bindings[1]);
        // All bits are set, so the binding counts as pending until invalidateAll below replaces
        // the value with 2048.
        this.mDirtyFlags = -1;
        // Clears the tags that marked these views for mapping, now that the fields hold direct
        // references.
        this.ivGradientMask.setTag(null);
        this.ivMessages.setTag(null);
        this.ivMessagesPellet.setTag(null);
        this.ivMessagesPelletMask.setTag(null);
        this.ivSearch.setTag(null);
        this.ivSwipeIndicator.setTag(null);
        this.ivTopMask.setTag(null);
        this.lAccount.setTag(null);
        // Makes this binding the container of the account section, so the child's rebind requests
        // are routed through this binding.
        this.setContainedBinding(this.lAccountMerge);
        this.lDashboard.setTag(null);
        this.lTopMask.setTag(null);
        this.vpContents.setTag(null);
        // Stores this binding on the root view, so the library can find it again from that view.
        this.setRootTag(view);
        // Schedules the first full pass; if no view model is set yet, every flag reads as false
        // and the welcome id as null.
        this.invalidateAll();
    }


}
