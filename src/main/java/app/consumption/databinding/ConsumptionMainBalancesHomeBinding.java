/*
 * Declares the binding type for the home balances layout: four view references, the
 * DashboardViewModel field and static factories that inflate or bind that layout. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with layout
 * consumption_main_balances_home_component, and casts the concrete binding the library returns for
 * that layout.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.care.dashboard.balances.DashboardViewModel;

/**
 * Holds the home balances component views and its DashboardViewModel. A concrete subclass
 * implements setViewModel and the rebinding.
 */
public abstract class ConsumptionMainBalancesHomeBinding extends ViewDataBinding {

    public final Button btnAddOption;
    public final ConstraintLayout lConsumptionMainBalancesHome;
    public final LinearLayout lHomeBalancesLine1;
    public final LinearLayout lHomeBalancesLine2;
    /**
     * Assigned by the concrete subclass in setViewModel and read back through getViewModel; null
     * until a view model is set.
     */
    public DashboardViewModel mViewModel;


    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);


    /**
     * Stores the views the subclass pulled from the mapped layout; _localFieldCount tells the base
     * class how many observable fields the subclass tracks.
     */
    public ConsumptionMainBalancesHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              Button btnAddOption, ConstraintLayout lConsumptionMainBalancesHome,
                                              LinearLayout lHomeBalancesLine1, LinearLayout lHomeBalancesLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddOption = btnAddOption;
        this.lConsumptionMainBalancesHome = lConsumptionMainBalancesHome;
        this.lHomeBalancesLine1 = lHomeBalancesLine1;
        this.lHomeBalancesLine2 = lHomeBalancesLine2;
    }


    /**
     * Returns the last view model passed to the subclass, or null if none was set.
     */
    @Nullable
    public DashboardViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Inflates without a parent, so no parent layout params are applied and the caller must add
     * the root view itself.
     */
    @NonNull
    public static ConsumptionMainBalancesHomeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent safeBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static ConsumptionMainBalancesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        DataBindingComponent safeBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @NonNull
    @Deprecated
    public static ConsumptionMainBalancesHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object bindingComponent) {
        return (ConsumptionMainBalancesHomeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.consumption_main_balances_home_component,
                null,
                false,
                bindingComponent);
    }


    @NonNull
    @Deprecated
    public static ConsumptionMainBalancesHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot,
                                                             @Nullable Object bindingComponent) {
        return (ConsumptionMainBalancesHomeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.consumption_main_balances_home_component,
                root,
                attachToRoot,
                bindingComponent);
    }


    /**
     * Binds an already inflated view of this layout instead of inflating a new one; the result is
     * cast to this type.
     */
    @NonNull
    public static ConsumptionMainBalancesHomeBinding bind(@NonNull View view) {
        DataBindingComponent safeBindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @NonNull
    @Deprecated
    public static ConsumptionMainBalancesHomeBinding bind(@NonNull View view,
                                                          @Nullable Object bindingComponent) {
        return (ConsumptionMainBalancesHomeBinding) ViewDataBinding.bind(
                bindingComponent,
                view,
                R.layout.consumption_main_balances_home_component);
    }

}
