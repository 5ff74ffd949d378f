/*
 * Gives typed access to the views of the dashboard_card_prospect_item layout: the card, its
 * background image and the inner constraint layout, each stored in a final field when an instance
 * is built. Callers do not construct instances directly. The static inflate and bind methods pass
 * this layout's resource id to ViewDataBinding's inflateInternal or bind. The overloads without a
 * component forward a null component to the deprecated overloads, which do that work.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;


public abstract class DashboardCardProspectItemBinding extends ViewDataBinding {

    public final CardView cvCard;

    public final ImageView ivCardBackground;

    public final ConstraintLayout lProspectCard;

    /**
     * Takes views a subclass has already found and cast. The first three arguments go unchanged to
     * ViewDataBinding.
     */
    public DashboardCardProspectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvCard, ImageView ivCardBackground, ConstraintLayout lProspectCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCard = cvCard;
        this.ivCardBackground = ivCardBackground;
        this.lProspectCard = lProspectCard;
    }

    public static DashboardCardProspectItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static DashboardCardProspectItemBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Forwards with no parent and attachToRoot false, so the returned root has no parent view.
        return inflate(inflater, null);
    }

    public static DashboardCardProspectItemBinding bind(View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Wraps a view already inflated from this layout instead of inflating a new hierarchy.
        return bind(view, null);
    }

    @Deprecated
    public static DashboardCardProspectItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DashboardCardProspectItemBinding>inflateInternal(inflater, R.layout.dashboard_card_prospect_item, root, attachToRoot, component);
    }

    @Deprecated
    public static DashboardCardProspectItemBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<DashboardCardProspectItemBinding>inflateInternal(inflater, R.layout.dashboard_card_prospect_item, null, false, component);
    }

    @Deprecated
    public static DashboardCardProspectItemBinding bind(View view, Object component) {
        // The cast narrows the ViewDataBinding that bind returns for this layout id.
        return (DashboardCardProspectItemBinding)bind(component, view, R.layout.dashboard_card_prospect_item);
    }
}
