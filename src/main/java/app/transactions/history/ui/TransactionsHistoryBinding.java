/*
 * Data-binding base for the transactions_history_om_layout_list layout. It keeps typed references
 * to the layout's container, toolbar, header date, list, skeleton, swipe, empty and error views,
 * plus the bound TransactionsHistoryOMViewModel. Each static inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * TransactionsHistoryBindingImpl supplies setViewModel and refreshes the views from the model.
 */
package app.transactions.history.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.FullscreenErrorLayout;
import com.orange.omnis.ui.component.NoResultLayout;
import com.orange.omnis.ui.component.SkeletonLayout;

import app.transactions.history.viewmodel.TransactionsHistoryOMViewModel;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

public abstract class TransactionsHistoryBinding extends ViewDataBinding {
    public final ConstraintLayout clTransactionsHistoryOmBaseContainer;
    public final FullscreenErrorLayout felTransactionsHistoryErrorDetails;
    public final NoResultLayout nrlTransactionsHistoryOmEmptyList;
    public final RecyclerView rvTransactionsHistoryOmList;
    public final RecyclerView rvTransactionsHistoryOmListSkeleton;
    public final SkeletonLayout sklTransactionsHistoryOmListSkeleton;
    public final SwipeRefreshLayout srlTransactionsHistoryOmSwipeContainer;
    public final Toolbar toolbar;
    public final TextView transactionHeaderDate;
    /**
     * TransactionsHistoryBindingImpl.setViewModel assigns this field; it is null until a model is
     * set, and getViewModel returns it unchanged.
     */
    public TransactionsHistoryOMViewModel mViewModel;

    /**
     * obj is the data-binding component and i is the count of observed local fields, both passed
     * straight to ViewDataBinding. The nine views arrive already found and cast by the subclass.
     */
    public TransactionsHistoryBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FullscreenErrorLayout fullscreenErrorLayout, NoResultLayout noResultLayout, RecyclerView recyclerView, RecyclerView recyclerView2, SkeletonLayout skeletonLayout, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, TextView textView) {
        super(obj, view, i);
        this.clTransactionsHistoryOmBaseContainer = constraintLayout;
        this.felTransactionsHistoryErrorDetails = fullscreenErrorLayout;
        this.nrlTransactionsHistoryOmEmptyList = noResultLayout;
        this.rvTransactionsHistoryOmList = recyclerView;
        this.rvTransactionsHistoryOmListSkeleton = recyclerView2;
        this.sklTransactionsHistoryOmListSkeleton = skeletonLayout;
        this.srlTransactionsHistoryOmSwipeContainer = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.transactionHeaderDate = textView;
    }

    /**
     * Delegates with a null component, so the layout is inflated with no parent and is not
     * attached.
     */
    public static TransactionsHistoryBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * Passes a null component; attachToRoot decides whether the inflated root is added to
     * viewGroup.
     */
    public static TransactionsHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * The returned type is inferred from the call, so this works only while the layout id maps to
     * this binding class.
     */
    @Deprecated
    public static TransactionsHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.transactions_history_om_layout_list, viewGroup, attachToRoot, component);
    }

    /**
     * Same as the four-argument form, with no parent and attachToRoot false.
     */
    @Deprecated
    public static TransactionsHistoryBinding inflate(LayoutInflater layoutInflater, Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.transactions_history_om_layout_list, null, false, component);
    }

    /**
     * Meant for a view already inflated from transactions_history_om_layout_list; it passes a null
     * component.
     */
    public static TransactionsHistoryBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static TransactionsHistoryBinding bind(View view, Object component) {
        // The cast throws ClassCastException if the binding found for this layout is of another
        // type.
        return (TransactionsHistoryBinding) ViewDataBinding.bind(component, view, R.layout.transactions_history_om_layout_list);
    }

    public TransactionsHistoryOMViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The implementation stores the model, sets dirty bit 2 and requests a rebind.
     */
    public abstract void setViewModel(TransactionsHistoryOMViewModel transactionsHistoryOMViewModel);
}
