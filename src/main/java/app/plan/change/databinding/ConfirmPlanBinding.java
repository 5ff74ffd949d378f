/*
 * Abstract data binding for the plan confirmation layout: every static inflate and bind helper
 * goes through ViewDataBinding with layout fragment_changemyplan_confirm, and the concrete
 * subclass supplies the view references through the constructor. The two view model variables are
 * stored here, while the subclass's setters write them and also schedule a rebind, so callers set
 * them through setMainViewModel and setViewModel.
 */
package app.plan.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingButton;

import app.plan.change.ChangeMyPlanViewModel;
import app.plan.change.PlanItemViewModel;
import app.ui.binding2.ToolbarBinding;

public abstract class ConfirmPlanBinding extends ViewDataBinding {
    /**
     * The subclass reads this in executeBindings to find the loadState LiveData; when it is null
     * the button is not put in its loading state.
     */
    public ChangeMyPlanViewModel mMainViewModel;

    public PlanItemViewModel mViewModel;

    @NonNull
    public final LoadingButton btConfirm;

    @NonNull
    public final FrameLayout lMenuIcon;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout planHeader;

    @NonNull
    public final ImageView planImage;

    @NonNull
    public final LinearLayout termsLayout;

    @NonNull
    public final TextView termsText;

    /**
     * Nullable because the included toolbar is bound only when its mapped view is found.
     */
    @Nullable
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView valueDesc;

    @NonNull
    public static ConfirmPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil, if any.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is not attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_changemyplan_confirm, null, false, component);
    }

    @NonNull
    public static ConfirmPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_changemyplan_confirm, parent, attachToParent, component);
    }

    public static ConfirmPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding class the view belongs to.
        return (ConfirmPlanBinding) ViewDataBinding.bind(component, view, R.layout.fragment_changemyplan_confirm);
    }

    public abstract void setMainViewModel(@Nullable ChangeMyPlanViewModel mainViewModel);

    @Nullable
    public ChangeMyPlanViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public abstract void setViewModel(@Nullable PlanItemViewModel viewModel);

    @Nullable
    public PlanItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldCount tells the base class how many observable fields the subclass tracks; the
     * subclass passes 1 for the loadState LiveData.
     */
    public ConfirmPlanBinding(Object bindingComponent, View root, int localFieldCount, LoadingButton btConfirm, FrameLayout lMenuIcon, TextView name, LinearLayout planHeader, ImageView planImage, LinearLayout termsLayout, TextView termsText, ToolbarBinding toolbar, TextView tvTitle, TextView valueDesc) {
        super(bindingComponent, root, localFieldCount);
        this.btConfirm = btConfirm;
        this.lMenuIcon = lMenuIcon;
        this.name = name;
        this.planHeader = planHeader;
        this.planImage = planImage;
        this.termsLayout = termsLayout;
        this.termsText = termsText;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.valueDesc = valueDesc;
    }
}
