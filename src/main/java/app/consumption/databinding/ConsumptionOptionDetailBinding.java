/*
 * Declares the view fields and factory methods for the option detail layout and leaves the view
 * model setter to a subclass. Every factory ends in inflateInternal or bind with that layout
 * resource, and the non-deprecated overloads pass a null component.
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
import androidx.databinding.ViewDataBinding;

import care.consumption.viewmodel.ConsumptionOptionViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.ErrorLayout;

public abstract class ConsumptionOptionDetailBinding extends ViewDataBinding {
    public final Button btCheckout;
    public final ImageView ivDivider;
    public final ConstraintLayout lConsumptionOptionDetail;
    public final ErrorLayout lError;
    public final FrameLayout lOptionHeader;
    /**
     * Binding of an included price layout, not a View.
     */
    public final OptionPriceLayoutBinding lPrice;
    public final NestedScrollView svConsumptionOptionDetail;
    public final TextView tvDescription;
    public final TextView tvTariff;
    /**
     * Read back by getViewModel; the subclass's setViewModel is expected to store the model here.
     */
    public ConsumptionOptionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses.
     */
    public ConsumptionOptionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btCheckout, ImageView ivDivider, ConstraintLayout lConsumptionOptionDetail, ErrorLayout lError, FrameLayout lOptionHeader, OptionPriceLayoutBinding lPrice, NestedScrollView svConsumptionOptionDetail, TextView tvDescription, TextView tvTariff) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCheckout = btCheckout;
        this.ivDivider = ivDivider;
        this.lConsumptionOptionDetail = lConsumptionOptionDetail;
        this.lError = lError;
        this.lOptionHeader = lOptionHeader;
        this.lPrice = lPrice;
        this.svConsumptionOptionDetail = svConsumptionOptionDetail;
        this.tvDescription = tvDescription;
        this.tvTariff = tvTariff;
    }

    @Deprecated
    public static ConsumptionOptionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout resource producing this binding type.
        return (ConsumptionOptionDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_option_detail_activity, root, attachToRoot, component);
    }

    public static ConsumptionOptionDetailBinding bind(View view) {
        // static read kept for class initialization; the component passed on is null
        androidx.databinding.DataBindingComponent mapper = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ConsumptionOptionDetailBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent mapper = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes on to the deprecated overload with no parent, so the inflated view is not
        // attached to anything.
        return inflate(inflater, null);
    }

    public static ConsumptionOptionDetailBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attach) {
        androidx.databinding.DataBindingComponent mapper = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The attach flag is passed on as given, together with a null component.
        return inflate(inflater, viewGroup, attach, null);
    }

    @Deprecated
    public static ConsumptionOptionDetailBinding bind(View view, Object component) {
        // Binds a view that was already inflated from this layout.
        return (ConsumptionOptionDetailBinding) bind(component, view, R.layout.consumption_option_detail_activity);
    }

    @Deprecated
    public static ConsumptionOptionDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (ConsumptionOptionDetailBinding) inflateInternal(inflater, R.layout.consumption_option_detail_activity, null, false, component);
    }

    /**
     * Abstract; getViewModel returns whatever the implementation stores in mViewModel.
     */
    public abstract void setViewModel(ConsumptionOptionViewModel consumptionOptionViewModel);

    public ConsumptionOptionViewModel getViewModel() {
        return this.mViewModel;
    }
}
