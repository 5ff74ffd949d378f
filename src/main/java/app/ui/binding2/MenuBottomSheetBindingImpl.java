/*
 * Concrete binding for the bottom sheet, whose layout includes a header layout (its binding is
 * kept in mboundView0) next to the menu RecyclerView. The single variable, title, is forwarded to
 * the header's setHeader during executeBindings, and the header's own bindings are then run in the
 * same pass. invalidateAll, setLifecycleOwner and hasPendingBindings each reach through to the
 * header binding as well, so the parent and the included header stay in step.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class MenuBottomSheetBindingImpl extends MenuBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 is the included header and 2 is the RecyclerView.
        // The include row states that the view in slot 0 contains bottomsheet_header, bound into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"bottomsheet_header"}
            , new int[] {1}
            , new int[] {R.layout.bottomsheet_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expressions, so it is mapped only by its id into slot 2.
        sViewsWithIds.put(R.id.rv_menus, 2);
    }
    private long mDirtyFlags = -1L;
    private final BottomsheetHeaderBinding mboundView0;

    public MenuBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MenuBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.lMenuBottomsheet.setTag(null);
        // Slot 1 holds the header's own binding object rather than a view, so it is cast to
        // BottomsheetHeaderBinding.
        this.mboundView0 = (BottomsheetHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, even when this binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all here. The header is invalidated too, so a full rebind
                // refreshes both bindings.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so that LiveData observed by the header follows the same
        // lifecycle as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 63 is the only variable this layout declares; any other id returns false and
            // changes nothing.
            if (63 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // 0x3 is title (0x1) or invalidate-all (0x2). After setTitle the flags are 0x1, 0x1 & 0x3
        // is 1, and the title reaches the header.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setHeader(title);
        }
        // Runs the header's pending bindings immediately, so the header text set above shows in
        // this same pass rather than in a later frame.
        executeBindingsOn(mboundView0);
    }
}
