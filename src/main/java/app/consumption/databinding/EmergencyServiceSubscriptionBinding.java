/*
 * Holds typed references to the views of the emergency service subscription screen, plus two bound
 * variables: a quantity formatter and a subscription process view model. A subclass pushes those
 * variables into the views. Callers get an instance from one of the static inflate or bind
 * factories, which all go through ViewDataBinding with the same layout resource, and then hand in
 * the variables through the abstract setters. The getters only read back what was last set, so
 * both stay null until a setter runs.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.QuantityFormatter;
import app.care.consumption.emergency.subscription.SubscriptionProcessViewModel;

import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.ui.component.IconLayout;
import com.orange.omnis.ui.component.LoadingLayout;

/**
 * Abstract, so the setter bodies and the view wiring live in a subclass; instances come from the
 * static factories rather than from direct construction.
 */
abstract public class EmergencyServiceSubscriptionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Barrier barrierFees;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final IconLayout lIcon;
    @NonNull
    public final LoadingLayout lLoading;
    @NonNull
    public final ConstraintLayout lPayment;
    @NonNull
    public final IconLayout lPaymentIcon;
    @NonNull
    public final BalanceValueLayout lTotalPrice;
    @NonNull
    public final TextView tvEmergencyFees;
    @NonNull
    public final TextView tvEmergencyNofees;
    @NonNull
    public final TextView tvEmergencyPrice;
    @NonNull
    public final TextView tvEmergencyTotalTitle;
    @NonNull
    public final TextView tvEmergencyVolume;
    @NonNull
    public final TextView tvPlanMsisdn;
    @NonNull
    public final TextView tvRecharge;
    @NonNull
    public final TextView tvSubheaderDetails;
    @NonNull
    public final TextView tvSubheaderPayment;
    @NonNull
    public final View vDivider;
    // variables
    @Nullable
    public QuantityFormatter mQuantityFormatter;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it is public and
     * nullable, so code reading it directly must handle the unset case.
     */
    @Nullable
    public SubscriptionProcessViewModel mViewModel;

    /**
     * Only stores the view references; ViewDataBinding sizes its table of observed fields from the
     * local field count, so it must equal the number of observable slots the subclass registers.
     */
    public EmergencyServiceSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier barrierFees
            , Button btConfirm
            , IconLayout lIcon
            , LoadingLayout lLoading
            , ConstraintLayout lPayment
            , IconLayout lPaymentIcon
            , BalanceValueLayout lTotalPrice
            , TextView tvEmergencyFees
            , TextView tvEmergencyNofees
            , TextView tvEmergencyPrice
            , TextView tvEmergencyTotalTitle
            , TextView tvEmergencyVolume
            , TextView tvPlanMsisdn
            , TextView tvRecharge
            , TextView tvSubheaderDetails
            , TextView tvSubheaderPayment
            , View vDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierFees = barrierFees;
        this.btConfirm = btConfirm;
        this.lIcon = lIcon;
        this.lLoading = lLoading;
        this.lPayment = lPayment;
        this.lPaymentIcon = lPaymentIcon;
        this.lTotalPrice = lTotalPrice;
        this.tvEmergencyFees = tvEmergencyFees;
        this.tvEmergencyNofees = tvEmergencyNofees;
        this.tvEmergencyPrice = tvEmergencyPrice;
        this.tvEmergencyTotalTitle = tvEmergencyTotalTitle;
        this.tvEmergencyVolume = tvEmergencyVolume;
        this.tvPlanMsisdn = tvPlanMsisdn;
        this.tvRecharge = tvRecharge;
        this.tvSubheaderDetails = tvSubheaderDetails;
        this.tvSubheaderPayment = tvSubheaderPayment;
        this.vDivider = vDivider;
    }

    public abstract void setQuantityFormatter(@Nullable QuantityFormatter QuantityFormatter);

    @Nullable
    public QuantityFormatter getQuantityFormatter() {
        return mQuantityFormatter;
    }

    public abstract void setViewModel(@Nullable SubscriptionProcessViewModel ViewModel);

    @Nullable
    public SubscriptionProcessViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the screen into the given parent with the default binding component; with
     * attachToRoot false the parent only supplies layout parameters, and the caller must add the
     * root view itself.
     */
    @NonNull
    public static EmergencyServiceSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form but with an explicit binding component, which may be null;
     * the cast holds because this layout resource is the one this binding type maps.
     */
    @Deprecated
    @NonNull
    public static EmergencyServiceSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (EmergencyServiceSubscriptionBinding)ViewDataBinding.inflateInternal(inflater, com.orange.myorange.ocd.R.layout.consumption_emergency_service_subscription_activity, root, attachToRoot, _bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static EmergencyServiceSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmergencyServiceSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (EmergencyServiceSubscriptionBinding)ViewDataBinding.inflateInternal(inflater, com.orange.myorange.ocd.R.layout.consumption_emergency_service_subscription_activity, null, false, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from this same layout instead of inflating a new one, again
     * with the default component.
     */
    public static EmergencyServiceSubscriptionBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmergencyServiceSubscriptionBinding bind(@NonNull View root, @Nullable Object _bindingComponent) {
        return (EmergencyServiceSubscriptionBinding)ViewDataBinding.bind(_bindingComponent, root, com.orange.myorange.ocd.R.layout.consumption_emergency_service_subscription_activity);
    }
}
