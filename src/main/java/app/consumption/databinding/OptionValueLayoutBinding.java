/*
 * Abstract binding for the small option value layout: a frame holding quantity value and unit
 * texts, driven by a single Option variable. A subclass fills the views when setOption is called.
 * The static factories inflate or bind the option value layout resource, and the option
 * subscription screen also uses this type as an included child.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.omnis.universe.care.domain.Option;

abstract public class OptionValueLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout lValue;
    @NonNull
    public final TextView tvQuantityUnit;
    @NonNull
    public final TextView tvQuantityValue;
    // variables
    @Nullable
    public Option mOption;

    /**
     * Receives views the subclass has already located; nothing here reads or changes them.
     */
    public OptionValueLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout lValue
            , TextView tvQuantityUnit
            , TextView tvQuantityValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lValue = lValue;
        this.tvQuantityUnit = tvQuantityUnit;
        this.tvQuantityValue = tvQuantityValue;
    }

    public abstract void setOption(@Nullable Option Option);

    /**
     * Returns the last option passed to setOption, or null if none has been set.
     */
    @Nullable
    public Option getOption() {
        return mOption;
    }

    /**
     * Inflates into the given parent with the default binding component; every inflate and bind
     * overload ends in the same layout resource.
     */
    @NonNull
    public static OptionValueLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptionValueLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (OptionValueLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.orange.myorange.ocd.R.layout.option_value_layout, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static OptionValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptionValueLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (OptionValueLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.orange.myorange.ocd.R.layout.option_value_layout, null, false, _bindingComponent);
    }

    /**
     * Binds an existing view inflated from the option value layout.
     */
    public static OptionValueLayoutBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OptionValueLayoutBinding bind(@NonNull View root, @Nullable Object _bindingComponent) {
        return (OptionValueLayoutBinding)ViewDataBinding.bind(_bindingComponent, root, com.orange.myorange.ocd.R.layout.option_value_layout);
    }
}
