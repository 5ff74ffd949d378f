/*
 * Feeds the splash animation resource from SplashConfigViewModel into the Lottie view.
 * setViewModel raises dirty bit 0x1 and schedules a rebind, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags, then sets the animation whenever either bit is set.
 * The layout has only two binding slots, the root at 0 and the animation view at 1, so no id or
 * include tables are needed.
 */
package app.about.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.splash.SplashConfigViewModel;

public class SplashFragmentBindingImpl extends SplashFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Every bit starts set; the constructor's invalidateAll replaces the flags with 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public SplashFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SplashFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.lSplash.setTag(null);
        this.splashAnimation.setTag(null);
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
        // Only id 66 is handled; other ids return false and leave the model unchanged.
        if (66 == variableId) {
            setViewModel((app.splash.SplashConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.splash.SplashConfigViewModel ViewModel) {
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
        // The flags are read and cleared under the lock, so a setViewModel that arrives mid-pass
        // raises new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Without a view model the resource stays 0, and setAnimation receives that 0.
        int viewModelAnimationRes = 0;
        SplashConfigViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.animationRes
                    viewModelAnimationRes = viewModel.getAnimationRes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: on the first pass the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
            // animation is set even before any model exists.
            this.splashAnimation.setAnimation(viewModelAnimationRes);
        }
    }
}
