/*
 * Concrete binding for prospect_fragment that turns its inputs into two view changes: a top
 * padding on the root layout and the prospect view model's icon on an image view. Dirty bits
 * record what changed: 0x2 for the prospect view model and 0x4 for a full invalidation.
 * invalidateAll and setProspectViewModel set these bits under the object's lock and ask for a
 * rebind. executeBindings then takes and clears the bits in one step and runs only the work those
 * bits select. The dashboard view model sets no bit, so assigning it alone never causes a rebind.
 */
package app.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.ui.binding.ImageViewKt;
import app.ui.dashboard.DashboardViewModel;
import view.padding.ViewPaddingUtils;

public class ProspectFragmentBindingImpl extends ProspectFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout and slot 1 the image view. These three ids fill slots 2 to 4
        // of the five-slot array.
        sViewsWithIds.put(R.id.tv_not_connected, 2);
        sViewsWithIds.put(R.id.tv_advertising, 3);
        sViewsWithIds.put(R.id.btn_sign_in, 4);
    }
    /**
     * Image view at slot 1, which has no entry in sViewsWithIds. Only executeBindings writes to
     * it.
     */
    private final ImageView mboundView1;

    private long mDirtyFlags = -1L;

    public ProspectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProspectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by position: 4 is the button, 0 the root layout, 3 the advertising
        // text and 2 the not-connected text.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.lProspect.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone also passes the 0x6 test in executeBindings (0x4 & 0x6 = 0x4), so a
                // full rebind reapplies the icon as well as the padding.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 and 53 are the only variable ids accepted. Any other id changes nothing and returns
        // false.
        if (14 == variableId) {
            setDashboardUniversesViewModel((DashboardViewModel) variable);
        }
        else if (53 == variableId) {
            setProspectViewModel((app.dashboard.listeners.ProspectConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardUniversesViewModel(DashboardViewModel DashboardUniversesViewModel) {
            this.mDashboardUniversesViewModel = DashboardUniversesViewModel;
    }

    @Override
    public void setProspectViewModel(app.dashboard.listeners.ProspectConfigViewModel ProspectViewModel) {
        this.mProspectViewModel = ProspectViewModel;
        synchronized(this) {
            // 0x2 marks the prospect view model. The OR keeps any bits already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter running during this pass sets
            // fresh bits and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the view model is null, so 0 is what gets passed to setImageResourceId.
        int prospectViewModelImage = 0;
        app.dashboard.listeners.ProspectConfigViewModel prospectViewModel = mProspectViewModel;

        // Mask 0x6 covers both the view-model bit and the full-invalidate bit. For example, flags
        // of 0x2 read the icon here but skip the padding step below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (prospectViewModel != null) {
                prospectViewModelImage = prospectViewModel.getIconResId();
            }
        }
        // Only invalidateAll sets 0x4, so assigning a new prospect view model never repeats the
        // padding step.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewGroup lProspect = this.lProspect;
            ViewPaddingUtils.addTopPadding(lProspect, lProspect.getResources().getDimension(R.dimen.dashboard_content_top_margin));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same 0x6 test as the read above, so the icon is written exactly when it was
            // recomputed.
            ImageViewKt.setImageResourceId(this.mboundView1, prospectViewModelImage);
        }
    }
}
