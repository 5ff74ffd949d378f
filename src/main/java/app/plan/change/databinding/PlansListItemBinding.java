/*
 * Abstract binding for one plan list row built from the plans_list_item layout; it holds the row's
 * views and the PlanItemViewModel shown in them. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id and casts the result, and the
 * overloads without a component argument pass null. setViewModel is left to a subclass, which
 * stores the model and refreshes the views.
 */
package app.plan.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.plan.change.PlanItemViewModel;

public abstract class PlansListItemBinding extends ViewDataBinding {
    public final ImageView ivChevron;
    public final FrameLayout lMenuIcon;
    public final TextView name;
    public final ImageView planImage;
    public final ConstraintLayout plansListItem;
    public final TextView shortdesc;
    public final TextView value;
    /**
     * Read by getViewModel and by the subclass when binding; it stays null until setViewModel is
     * called.
     */
    public PlanItemViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the view
     * arguments are stored as given.
     */
    public PlansListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChevron, FrameLayout lMenuIcon, TextView name, ImageView planImage, ConstraintLayout plansListItem, TextView shortdesc, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChevron = ivChevron;
        this.lMenuIcon = lMenuIcon;
        this.name = name;
        this.planImage = planImage;
        this.plansListItem = plansListItem;
        this.shortdesc = shortdesc;
        this.value = value;
    }

    public static PlansListItemBinding bind(View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static PlansListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public PlanItemViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(PlanItemViewModel viewModel);

    @Deprecated
    public static PlansListItemBinding bind(View view, Object obj) {
        return (PlansListItemBinding) ViewDataBinding.bind(obj, view, R.layout.plans_list_item);
    }

    @Deprecated
    public static PlansListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        // attachToRoot decides whether the inflated row is added to root.
        return (PlansListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plans_list_item, root, attachToRoot, obj);
    }

    public static PlansListItemBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static PlansListItemBinding inflate(LayoutInflater inflater, Object obj) {
        // No parent and no attaching: the row is inflated on its own, and the caller must add it
        // to a container.
        return (PlansListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plans_list_item, null, false, obj);
    }
}
