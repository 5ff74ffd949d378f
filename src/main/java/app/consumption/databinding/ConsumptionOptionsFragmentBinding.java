/*
 * Declares the binding type for the options fragment layout: a NoResultLayout, the options
 * RecyclerView, the CareOptionsViewModel field and static factories. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with layout
 * consumption_options_fragment and casts what the library returns, while a concrete subclass
 * implements setViewModel.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.NoResultLayout;

import app.consumption.options.CareOptionsViewModel;

public abstract class ConsumptionOptionsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final NoResultLayout lNoOptions;
    @NonNull
    public final RecyclerView rvOptions;
    /**
     * Assigned by the concrete subclass in setViewModel and read back through getViewModel; null
     * until a view model is set.
     */
    public CareOptionsViewModel mViewModel;


    public abstract void setViewModel(@Nullable CareOptionsViewModel viewModel);


    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    public ConsumptionOptionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             NoResultLayout lNoOptions, RecyclerView rvOptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lNoOptions = lNoOptions;
        this.rvOptions = rvOptions;
    }


    @Nullable
    public CareOptionsViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Inflates without a parent, so the caller must add the returned root view itself.
     */
    @NonNull
    public static ConsumptionOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent safeBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static ConsumptionOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        DataBindingComponent safeBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @NonNull
    @Deprecated
    public static ConsumptionOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object bindingComponent) {
        return (ConsumptionOptionsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.consumption_options_fragment,
                null,
                false,
                bindingComponent);
    }


    @NonNull
    @Deprecated
    public static ConsumptionOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable Object bindingComponent) {
        return (ConsumptionOptionsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.consumption_options_fragment,
                root,
                attachToRoot,
                bindingComponent);
    }


    /**
     * Binds an already inflated view of this layout instead of inflating a new one; the result is
     * cast to this type.
     */
    @NonNull
    public static ConsumptionOptionsFragmentBinding bind(@NonNull View view) {
        DataBindingComponent safeBindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @NonNull
    @Deprecated
    public static ConsumptionOptionsFragmentBinding bind(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        return (ConsumptionOptionsFragmentBinding) ViewDataBinding.bind(
                bindingComponent,
                view,
                R.layout.consumption_options_fragment);
    }

}
