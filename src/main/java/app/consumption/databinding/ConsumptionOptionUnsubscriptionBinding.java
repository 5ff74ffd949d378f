/*
 * Abstract binding for the option unsubscription screen. It holds the view references passed in by
 * a subclass constructor plus the current view model, and it offers static bind and inflate
 * factories. Every factory resolves to the consumption_option_unsubscription_activity layout. The
 * overloads without a component pass the default data binding component to the deprecated
 * variants, which perform the cast.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import care.option.unsubscription.OptionUnsubscriptionViewModel;
import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.LoadingLayout;

public abstract class ConsumptionOptionUnsubscriptionBinding extends ViewDataBinding {
    public final Button btUnsubscribe;
    public final ImageView ivDivider;
    public final ConstraintLayout lConsumptionOptionDetail;
    public final ErrorLayout lError;
    public final LoadingLayout lLoading;
    public final FrameLayout lOptionHeader;
    public final NestedScrollView svConsumptionOptionDetail;
    public final TextView tvDescription;
    /**
     * Holds whatever the last setViewModel call stored; it is null until a view model is set, and
     * getViewModel simply returns it.
     */
    public OptionUnsubscriptionViewModel mViewModel;

    public ConsumptionOptionUnsubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btUnsubscribe, ImageView ivDivider, ConstraintLayout lConsumptionOptionDetail, ErrorLayout lError, LoadingLayout lLoading, FrameLayout lOptionHeader, NestedScrollView svConsumptionOptionDetail, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btUnsubscribe = btUnsubscribe;
        this.ivDivider = ivDivider;
        this.lConsumptionOptionDetail = lConsumptionOptionDetail;
        this.lError = lError;
        this.lLoading = lLoading;
        this.lOptionHeader = lOptionHeader;
        this.svConsumptionOptionDetail = svConsumptionOptionDetail;
        this.tvDescription = tvDescription;
    }

    /**
     * The concrete binding decides how a new view model marks views dirty and schedules a rebind.
     */
    public abstract void setViewModel(OptionUnsubscriptionViewModel viewModel);

    public OptionUnsubscriptionViewModel getViewModel() {
        return mViewModel;
    }

    public static ConsumptionOptionUnsubscriptionBinding bind(View view) {
        // Delegates with the default component, so the result depends on whatever component is
        // registered globally with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsumptionOptionUnsubscriptionBinding bind(View view, Object component) {
        // The cast relies on the view's root belonging to this layout.
        return (ConsumptionOptionUnsubscriptionBinding) ViewDataBinding.bind(component, view, R.layout.consumption_option_unsubscription_activity);
    }

    public static ConsumptionOptionUnsubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConsumptionOptionUnsubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsumptionOptionUnsubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return (ConsumptionOptionUnsubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_option_unsubscription_activity, root, attachToRoot, component);
    }

    @Deprecated
    public static ConsumptionOptionUnsubscriptionBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the root view comes back detached.
        return (ConsumptionOptionUnsubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_option_unsubscription_activity, null, false, component);
    }
}
