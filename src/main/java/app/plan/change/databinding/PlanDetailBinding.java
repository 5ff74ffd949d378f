/*
 * Abstract data binding for the plan detail layout, holding its view references and one
 * PlanItemViewModel variable. Every static inflate and bind helper passes layout
 * fragment_changemyplan_plan_detail to ViewDataBinding, and the subclass implements setViewModel
 * so that setting a model schedules a rebind.
 */
package app.plan.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.plan.change.PlanItemViewModel;
import app.ui.binding2.ToolbarBinding;

public abstract class PlanDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btSubscribe;

    @NonNull
    public final TextView desc;

    /**
     * Typed as plain View, so any view type with this id fits.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout lMenuIcon;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout planHeader;

    @NonNull
    public final ImageView planImage;

    /**
     * Null when the included toolbar view is absent from the mapped layout.
     */
    @Nullable
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView valueDesc;

    /**
     * Set through setViewModel; getViewModel returns it as it is, possibly null.
     */
    public PlanItemViewModel mViewModel;

    @NonNull
    public static PlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_changemyplan_plan_detail, null, false, component);
    }

    @NonNull
    public static PlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_changemyplan_plan_detail, parent, attachToParent, component);
    }

    public static PlanDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding class the view belongs to.
        return (PlanDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_changemyplan_plan_detail);
    }

    /**
     * Implemented by the subclass, which also marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PlanItemViewModel viewModel);

    @Nullable
    public PlanItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass passes 0 for localFieldCount, since no LiveData or observable field is watched.
     */
    public PlanDetailBinding(Object bindingComponent, View root, int localFieldCount, Button btSubscribe, TextView desc, View divider, FrameLayout lMenuIcon, TextView name, LinearLayout planHeader, ImageView planImage, ToolbarBinding toolbar, TextView valueDesc) {
        super(bindingComponent, root, localFieldCount);
        this.btSubscribe = btSubscribe;
        this.desc = desc;
        this.divider = divider;
        this.lMenuIcon = lMenuIcon;
        this.name = name;
        this.planHeader = planHeader;
        this.planImage = planImage;
        this.toolbar = toolbar;
        this.valueDesc = valueDesc;
    }
}
