/*
 * Abstract data binding for the tutorial navigation tip bottom sheet layout. It holds the sheet's
 * four buttons, its container, its Lottie animation and two text views, plus the TutorialStep that
 * a concrete subclass binds into them. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * tutorial_navigation_tip_bottom_sheet layout. The non-deprecated overloads pass a null binding
 * component.
 */
package e.b.b.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.myorange.ocd.R;

import app.tutorial.TutorialStep;


public abstract class TutorialNavigationTipBottomSheetBinding extends ViewDataBinding {
    public final Button btGoAhead;
    public final Button btGotIt;
    public final Button btLater;
    public final Button btSkip;
    public final ConstraintLayout lNavigationTip;
    public final LottieAnimationView lavTipAnimation;
    public final TextView tvTipDescription;
    public final TextView tvTipTitle;

    /**
     * The current step is set by the concrete setTutorialStep and returned by getTutorialStep, and
     * it stays null until a step is set.
     */
    public TutorialStep mTutorialStep;

    /**
     * Stores the views supplied by the concrete binding, while the first three arguments go
     * straight to ViewDataBinding.
     */
    public TutorialNavigationTipBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btGoAhead, Button btGotIt, Button btLater, Button btSkip, ConstraintLayout lNavigationTip, LottieAnimationView lavTipAnimation, TextView tvTipDescription, TextView tvTipTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btGoAhead = btGoAhead;
        this.btGotIt = btGotIt;
        this.btLater = btLater;
        this.btSkip = btSkip;
        this.lNavigationTip = lNavigationTip;
        this.lavTipAnimation = lavTipAnimation;
        this.tvTipDescription = tvTipDescription;
        this.tvTipTitle = tvTipTitle;
    }

    /**
     * Implementations store the step and schedule a rebind so that the views reflect it.
     */
    public abstract void setTutorialStep(TutorialStep tutorialStep);

    public TutorialStep getTutorialStep() {
        return this.mTutorialStep;
    }

    public static TutorialNavigationTipBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // touches the binding utility class, then inflates without a component
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates a detached view: the root is null and attachToRoot is false.
     */
    public static TutorialNavigationTipBottomSheetBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static TutorialNavigationTipBottomSheetBinding inflate(LayoutInflater inflater, Object component) {
        // This overload always inflates without a parent and never attaches, so callers that need
        // a root must use the four-argument form.
        return (TutorialNavigationTipBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_navigation_tip_bottom_sheet, null, false, component);
    }

    @Deprecated
    public static TutorialNavigationTipBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated view is added to root, as LayoutInflater does.
        return (TutorialNavigationTipBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_navigation_tip_bottom_sheet, root, attachToRoot, component);
    }

    public static TutorialNavigationTipBottomSheetBinding bind(View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds a view that was inflated elsewhere from the same layout, using a null component.
        return bind(view, null);
    }

    @Deprecated
    public static TutorialNavigationTipBottomSheetBinding bind(View view, Object component) {
        return (TutorialNavigationTipBottomSheetBinding) ViewDataBinding.bind(component, view, R.layout.tutorial_navigation_tip_bottom_sheet);
    }
}
