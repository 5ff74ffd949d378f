/*
 * Abstract data-binding class for the credit_transfer_base_activity layout. It keeps the root
 * container, content frame, navigation-button layout, loading layout and toolbar, plus one Boolean
 * variable controlling the navigation buttons. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and cast the result.
 * The concrete subclass implements the variable setter and applies it to the views.
 */
package app.transfer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

public abstract class CreditTransferBaseBinding extends ViewDataBinding {
    public final ConstraintLayout clCreditTransferBaseContainer;
    public final FrameLayout flCreditTransferContent;
    /**
     * Read by the subclass's executeBindings. Assign it through setIsNavigationBtnsRequired, since
     * writing the field directly marks nothing dirty and schedules no rebind.
     */
    public Boolean mIsNavigationBtnsRequired;
    public final View layoutCreditTransferNavigationBtn;
    public final LoadingLayout ldlCreditTransferLoadingLayout;
    public final Toolbar toolbar;

    public abstract void setIsNavigationBtnsRequired(Boolean isNavigationBtnsRequired);

    public CreditTransferBaseBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout clCreditTransferBaseContainer, FrameLayout flCreditTransferContent, View layoutCreditTransferNavigationBtn, LoadingLayout ldlCreditTransferLoadingLayout, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.clCreditTransferBaseContainer = clCreditTransferBaseContainer;
        this.flCreditTransferContent = flCreditTransferContent;
        this.layoutCreditTransferNavigationBtn = layoutCreditTransferNavigationBtn;
        this.ldlCreditTransferLoadingLayout = ldlCreditTransferLoadingLayout;
        this.toolbar = toolbar;
    }

    public Boolean getIsNavigationBtnsRequired() {
        return this.mIsNavigationBtnsRequired;
    }

    @Deprecated
    public static CreditTransferBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast assumes the binding produced for this layout is a CreditTransferBaseBinding
        // subclass; any other type throws ClassCastException.
        return (CreditTransferBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.credit_transfer_base_activity, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    public static CreditTransferBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static CreditTransferBaseBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent is given and attachToParent is false, so the returned root is not attached to
        // any view group.
        return (CreditTransferBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.credit_transfer_base_activity, null, false, bindingComponent);
    }

    public static CreditTransferBaseBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static CreditTransferBaseBinding bind(View view, Object bindingComponent) {
        // Binds an already inflated view instead of inflating; the view must come from this layout
        // for the cast to hold.
        return (CreditTransferBaseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.credit_transfer_base_activity);
    }

    public static CreditTransferBaseBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
