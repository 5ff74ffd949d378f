/*
 * Declares the data-binding class for the base top-up layout. Its fields expose the container,
 * content frame, navigation-buttons view, loading layout and toolbar, and it holds the view model
 * the layout binds to. Static bind and inflate methods make an instance from an existing view or
 * by inflating the layout. They all pass the layout resource to ViewDataBinding's bind or
 * inflateInternal, and the overloads without a component argument pass null for it. The concrete
 * subclass implements setViewModel.
 */
package app.topup.om.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.money.callbacks.TopupOMViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

import androidx.databinding.DataBindingUtil;

public abstract class TopupOMActivityBaseBinding extends ViewDataBinding {
    public final ConstraintLayout clOmBaseContainer;
    public final FrameLayout flTopupOmContent;
    public final View layoutTopupOmNavigationBtns;
    public final LoadingLayout llTopupOmLoadingLayout;
    /**
     * Null until a view model is assigned; executeBindings in the subclass treats null as "no
     * state" and hides the loading layout.
     */
    public TopupOMViewModel mViewModel;
    public final Toolbar toolbar;

    /**
     * The int is ViewDataBinding's count of observed local fields; the subclass passes 1, for the
     * state LiveData.
     */
    public TopupOMActivityBaseBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, View view2, LoadingLayout loadingLayout, Toolbar toolbar) {
        super(obj, view, i);
        this.clOmBaseContainer = constraintLayout;
        this.flTopupOmContent = frameLayout;
        this.layoutTopupOmNavigationBtns = view2;
        this.llTopupOmLoadingLayout = loadingLayout;
        this.toolbar = toolbar;
    }

    public static TopupOMActivityBaseBinding bind(View view) {
        // the shared static value is read, but null is passed on
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static TopupOMActivityBaseBinding bind(View view, Object obj) {
        // The layout id selects the generated binding for this layout, and the cast narrows the
        // ViewDataBinding result to this type.
        return (TopupOMActivityBaseBinding) ViewDataBinding.bind(obj, view, R.layout.topup_om_activity_base);
    }

    public static TopupOMActivityBaseBinding inflate(LayoutInflater layoutInflater) {
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the component overload with a null component, inflating the root without a
        // parent.
        return inflate(layoutInflater, null);
    }

    public TopupOMViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(TopupOMViewModel topupOMViewModel);

    @Deprecated
    public static TopupOMActivityBaseBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent and attachToRoot false, the root is inflated on its own and gets no
        // layout parameters from a parent.
        return (TopupOMActivityBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.topup_om_activity_base, null, false, obj);
    }

    public static TopupOMActivityBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The shared default component is read but not passed on; the call forwards null.
        return inflate(layoutInflater, viewGroup, z2, null);
    }

    @Deprecated
    public static TopupOMActivityBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2, Object obj) {
        // When a parent is given, attachToRoot decides whether the inflated root is added to it.
        return (TopupOMActivityBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.topup_om_activity_base, viewGroup, z2, obj);
    }
}
