/*
 * Defines the abstract binding contract for the consumption option item layout. It exposes the
 * row's views as final fields and holds three bindable values whose setters a concrete subclass
 * supplies. Every static inflate and bind helper ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the consumption_option_item layout and casts the result to this type.
 * Callers get a ready binding and then push an option and two display flags into it.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.Option;

public abstract class ConsumptionOptionItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChevron;
    @NonNull
    public final ConstraintLayout lConsumptionOptionItem;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStatus;
    /**
     * These public fields are written by subclass setters; the getters return them directly, so a
     * getter reports whatever the last setter stored.
     */
    @Bindable
    public Option mOption;
    @Bindable
    public boolean mIsClickable;
    @Bindable
    public boolean mShowPrice;

    /**
     * _localFieldCount tells the base class how many observable slots the concrete subclass will
     * register; the views arrive already located by that subclass.
     */
    public ConsumptionOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChevron, ConstraintLayout lConsumptionOptionItem, TextView tvName, TextView tvPrice, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChevron = ivChevron;
        this.lConsumptionOptionItem = lConsumptionOptionItem;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
    }

    public boolean getIsClickable() {
        return mIsClickable;
    }

    /**
     * Each abstract setter is left to the subclass, which decides how storing a value leads to a
     * rebind.
     */
    public abstract void setIsClickable(boolean isClickable);

    @Nullable
    public Option getOption() {
        return mOption;
    }

    public abstract void setOption(@Nullable Option option);

    public boolean getShowPrice() {
        return mShowPrice;
    }

    public abstract void setShowPrice(boolean showPrice);

    @NonNull
    public static ConsumptionOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component, so the default binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ConsumptionOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding registered for this layout is this type or a subclass
        // of it; otherwise a ClassCastException is thrown.
        return (ConsumptionOptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_option_item, root, attachToRoot, component);
    }

    @NonNull
    public static ConsumptionOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so root is null and attachToRoot is false, and the root
        // element's layout params are not resolved against a parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ConsumptionOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ConsumptionOptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_option_item, null, false, component);
    }

    public static ConsumptionOptionItemBinding bind(@NonNull View view) {
        // Binds a view that was already inflated; the view must come from the
        // consumption_option_item layout for the cast to succeed.
        return bind(view, null);
    }

    @Deprecated
    public static ConsumptionOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConsumptionOptionItemBinding) ViewDataBinding.bind(component, view, R.layout.consumption_option_item);
    }
}
