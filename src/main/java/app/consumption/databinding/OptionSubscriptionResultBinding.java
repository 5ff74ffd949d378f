/*
 * Exposes the views of the option subscription result screen, including an included option price
 * layout with its own child binding. It also holds one bound variable, a subscription details view
 * model, set through an abstract setter that a subclass implements. Instances come from the static
 * inflate or bind factories, which all target the same result layout resource. getViewModel
 * returns whatever was last set, and null before that.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import care.subscription.viewmodel.SubscriptionDetailsViewModel;

import com.orange.omnis.ui.component.ActionResultLayout;

abstract public class OptionSubscriptionResultBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    /**
     * A child binding object rather than a view, so the included price layout is updated through
     * its own binding and its own rebinding.
     */
    @NonNull
    public final OptionPriceLayoutBinding lPrice;
    @NonNull
    public final ActionResultLayout lResult;
    @NonNull
    public final TextView tvActivationDate;
    @NonNull
    public final TextView tvActivationDateTitle;
    @NonNull
    public final TextView tvDetailsDate;
    @NonNull
    public final TextView tvDetailsOptionName;
    @NonNull
    public final TextView tvDetailsTitle;
    // variables
    @Nullable
    public SubscriptionDetailsViewModel mViewModel;

    /**
     * The subclass supplies the views it has already located and the child binding; the local
     * field count sizes ViewDataBinding's table of observed fields.
     */
    public OptionSubscriptionResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider1
            , View divider2
            , OptionPriceLayoutBinding lPrice
            , ActionResultLayout lResult
            , TextView tvActivationDate
            , TextView tvActivationDateTitle
            , TextView tvDetailsDate
            , TextView tvDetailsOptionName
            , TextView tvDetailsTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.lPrice = lPrice;
        this.lResult = lResult;
        this.tvActivationDate = tvActivationDate;
        this.tvActivationDateTitle = tvActivationDateTitle;
        this.tvDetailsDate = tvDetailsDate;
        this.tvDetailsOptionName = tvDetailsOptionName;
        this.tvDetailsTitle = tvDetailsTitle;
    }

    public abstract void setViewModel(@Nullable SubscriptionDetailsViewModel ViewModel);

    @Nullable
    public SubscriptionDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates into the given parent with the default binding component; with attachToRoot false
     * the caller adds the root view itself.
     */
    @NonNull
    public static OptionSubscriptionResultBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptionSubscriptionResultBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (OptionSubscriptionResultBinding)ViewDataBinding.inflateInternal(inflater, com.orange.myorange.ocd.R.layout.consumption_option_subscription_result_activity, root, attachToRoot, _bindingComponent);
    }

    /**
     * Inflates with no parent, so the root gets no parent layout parameters.
     */
    @NonNull
    public static OptionSubscriptionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptionSubscriptionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (OptionSubscriptionResultBinding)ViewDataBinding.inflateInternal(inflater, com.orange.myorange.ocd.R.layout.consumption_option_subscription_result_activity, null, false, _bindingComponent);
    }

    /**
     * Binds a view that was already inflated from the result layout rather than inflating a new
     * one.
     */
    public static OptionSubscriptionResultBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form of bind that takes an explicit, possibly null, binding component.
     */
    @Deprecated
    public static OptionSubscriptionResultBinding bind(@NonNull View root, @Nullable Object _bindingComponent) {
        return (OptionSubscriptionResultBinding)ViewDataBinding.bind(_bindingComponent, root, com.orange.myorange.ocd.R.layout.consumption_option_subscription_result_activity);
    }
}
