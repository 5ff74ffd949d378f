/*
 * Concrete binding for the tutorial navigation tip bottom sheet. mDirtyFlags records pending work:
 * bit value 1 means the TutorialStep changed, and bit value 2 means a full invalidation. Setting
 * the step or invalidating sets a bit and requests a rebind. executeBindings then takes and clears
 * the flags under the same lock. For a FeatureDiscoveryTutorial step it shows Go ahead and Later,
 * and for any other step it shows Got it and Skip; it also loads the step's resources into the
 * animation and the description.
 */
package e.b.b.tutorial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.tutorial.TutorialManager;
import app.tutorial.TutorialStep;
import app.ui.binding.ViewVisibilityKt;


import kotlin.jvm.internal.Intrinsics;

public class TutorialNavigationTipBottomSheetBindingImpl extends TutorialNavigationTipBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tv_tip_title receives no bound value, so it is found by id and placed in slot 7 of the
        // eight-slot array.
        sparseIntArray.put(com.orange.myorange.ocd.R.id.tv_tip_title, 7);
    }

    public TutorialNavigationTipBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TutorialNavigationTipBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the slot order, 6 is btGoAhead, 4 is btGotIt, 5 is btLater, 3 is btSkip, 0 is
        // lNavigationTip, 1 is the animation and 2 is the description.
        super(bindingComponent, root, 0, (Button) bindings[6], (Button) bindings[4], (Button) bindings[5], (Button) bindings[3], (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[1], (TextView) bindings[2], (TextView) bindings[7]);
        this.mDirtyFlags = -1;
        this.btGoAhead.setTag(null);
        this.btGotIt.setTag(null);
        this.btLater.setTag(null);
        this.btSkip.setTag(null);
        this.lNavigationTip.setTag(null);
        this.lavTipAnimation.setTag(null);
        this.tvTipDescription.setTag(null);
        setRootTag(root);
        // This overwrites the -1 with 2 and requests a rebind, so the views are bound once even if
        // no step is ever set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 64 is accepted, which is the id setTutorialStep passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (64 != variableId) {
            return false;
        }
        setTutorialStep((TutorialStep) variable);
        return true;
    }

    @Override // e.b.b.tutorial.databinding.TutorialNavigationTipBottomSheetBinding
    public void setTutorialStep(TutorialStep TutorialStep) {
        this.mTutorialStep = TutorialStep;
        synchronized (this) {
            // Flag 1 is OR-ed in, so a pending full invalidation (2) is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int tutorialStepDescriptionRes;
        int tutorialStepAnimationRes;
        boolean isFeatureDiscoveryTutorial;
        boolean isNotFeatureDiscoveryTutorial;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing inside the lock means a flag set after this point stays pending
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        TutorialStep tutorialStep = this.mTutorialStep;
        // The mask 3 covers both bits. For example, flags 1, 2 or 3 trigger the rebind below,
        // while 0 leaves the views untouched.
        long changedFlags = 3 & dirtyFlags;
        if (changedFlags != 0) {
            isFeatureDiscoveryTutorial = tutorialStep instanceof TutorialManager.FeatureDiscoveryTutorial;
            // A null step binds resource id 0 and counts as not feature discovery, so Got it and
            // Skip are shown.
            if (tutorialStep != null) {
                // The description view receives the step's title resource, and the animation
                // receives its layout resource.
                tutorialStepDescriptionRes = tutorialStep.getTitleRes();
                tutorialStepAnimationRes = tutorialStep.getLayoutRes();
            } else {
                tutorialStepDescriptionRes = 0;
                tutorialStepAnimationRes = 0;
            }
            isNotFeatureDiscoveryTutorial = !isFeatureDiscoveryTutorial;
        } else {
            isFeatureDiscoveryTutorial = false;
            isNotFeatureDiscoveryTutorial = false;
            tutorialStepDescriptionRes = 0;
            tutorialStepAnimationRes = 0;
        }
        if (changedFlags != 0) {
            ViewVisibilityKt.setVisible(this.btGoAhead, isFeatureDiscoveryTutorial);
            ViewVisibilityKt.setVisible(this.btGotIt, isNotFeatureDiscoveryTutorial);
            ViewVisibilityKt.setVisible(this.btLater, isFeatureDiscoveryTutorial);
            ViewVisibilityKt.setVisible(this.btSkip, isNotFeatureDiscoveryTutorial);
            LottieAnimationView lottieAnimationView = this.lavTipAnimation;
            Intrinsics.checkNotNullParameter(lottieAnimationView, "<this>");
            lottieAnimationView.setAnimation(tutorialStepAnimationRes);
            this.tvTipDescription.setText(tutorialStepDescriptionRes);
        }
    }
}
