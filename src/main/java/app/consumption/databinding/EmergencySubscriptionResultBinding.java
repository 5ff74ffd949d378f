/*
 * Abstract binding for the emergency service subscription result screen. It holds references to
 * its dividers, the result and volume layouts and the date and validity texts, plus the current
 * result view model. The static inflate and bind factories all target the
 * consumption_emergency_service_subscription_result_activity layout. The overloads without a
 * component delegate to the deprecated variants using the default data binding component, and
 * those variants cast the result.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.care.consumption.emergency.subscription.SubscriptionResultViewModel;
import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.ActionResultLayout;
import com.orange.omnis.ui.component.BalanceValueLayout;

public abstract class EmergencySubscriptionResultBinding extends ViewDataBinding {

    public final View divider1;

    public final View divider2;

    public final ActionResultLayout lResult;

    public final BalanceValueLayout lVolume;

    public final TextView tvDetailsDate;

    public final TextView tvDetailsTitle;

    public final TextView tvValidity;

    public final TextView tvValidityTitle;

    /**
     * Null until a view model is stored; getViewModel returns this field directly.
     */
    public SubscriptionResultViewModel mViewModel;

    public EmergencySubscriptionResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 View divider1, View divider2, ActionResultLayout lResult, BalanceValueLayout lVolume, TextView tvDetailsDate, TextView tvDetailsTitle, TextView tvValidity, TextView tvValidityTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.lResult = lResult;
        this.lVolume = lVolume;
        this.tvDetailsDate = tvDetailsDate;
        this.tvDetailsTitle = tvDetailsTitle;
        this.tvValidity = tvValidity;
        this.tvValidityTitle = tvValidityTitle;
    }

    /**
     * The concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(SubscriptionResultViewModel viewModel);

    public SubscriptionResultViewModel getViewModel() {
        return mViewModel;
    }

    public static EmergencySubscriptionResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component registered globally with DataBindingUtil, so a custom component must
        // be set there before inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EmergencySubscriptionResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmergencySubscriptionResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return (EmergencySubscriptionResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_emergency_service_subscription_result_activity, root, attachToRoot, component);
    }

    @Deprecated
    public static EmergencySubscriptionResultBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the root view comes back detached.
        return (EmergencySubscriptionResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_emergency_service_subscription_result_activity, null, false, component);
    }

    public static EmergencySubscriptionResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmergencySubscriptionResultBinding bind(View view, Object component) {
        // The cast relies on the view's root belonging to this layout.
        return (EmergencySubscriptionResultBinding) ViewDataBinding.bind(component, view, R.layout.consumption_emergency_service_subscription_result_activity);
    }
}
