/*
 * Abstract data binding for the transfer_om_activity_base layout. It keeps references to the
 * container, content frame, navigation-buttons view, loading layout and toolbar, plus the bound
 * view model. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with that layout id. The overloads without a component argument pass null.
 * setViewModel is abstract; the implementation marks bindings dirty and schedules a rebind.
 */
package transfer.cynovo.ui.databinding;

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

import app.transfer.viewmodel.TransferOMViewModel;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

public abstract class TransferOMBaseBinding extends ViewDataBinding {
    public final ConstraintLayout clTransferCynoVoBaseContainer;
    public final FrameLayout flTransferOmContent;
    public final View layoutTransferOmNavigationBtns;
    public final LoadingLayout llTransferOmLoadingLayout;
    public TransferOMViewModel mViewModel;
    public final Toolbar toolbar;

    /**
     * localFieldCount tells the base class how many observable fields to track. The implementation
     * passes 1, for the state LiveData.
     */
    public TransferOMBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clTransferCynoVoBaseContainer, FrameLayout flTransferOmContent, View layoutTransferOmNavigationBtns, LoadingLayout llTransferOmLoadingLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.clTransferCynoVoBaseContainer = clTransferCynoVoBaseContainer;
        this.flTransferOmContent = flTransferOmContent;
        this.layoutTransferOmNavigationBtns = layoutTransferOmNavigationBtns;
        this.llTransferOmLoadingLayout = llTransferOmLoadingLayout;
        this.toolbar = toolbar;
    }

    public static TransferOMBaseBinding bind(View root) {
        DataBindingComponent defaultDataBindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    @Deprecated
    public static TransferOMBaseBinding bind(View root, Object bindingComponent) {
        // The cast holds only if the binder mapper returns this type for the
        // transfer_om_activity_base id. The view must be the root of that layout.
        return (TransferOMBaseBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.transfer_om_activity_base);
    }

    public static TransferOMBaseBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultDataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * root and attachToRoot work as in LayoutInflater.inflate.
     */
    public static TransferOMBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultDataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static TransferOMBaseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // There is no parent and attachToRoot is false, so the view comes back detached and the
        // caller must attach it.
        return (TransferOMBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transfer_om_activity_base, null, false, bindingComponent);
    }

    @Deprecated
    public static TransferOMBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Passing a root with attachToRoot false still lets that root supply layout parameters
        // without attaching the view.
        return (TransferOMBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transfer_om_activity_base, root, attachToRoot, bindingComponent);
    }

    /**
     * Null until setViewModel has been called.
     */
    public TransferOMViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(TransferOMViewModel viewModel);
}
