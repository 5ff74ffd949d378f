/*
 * Declares the typed view handles for the invoices graph layout and the factory methods that
 * create them. The inflate overloads without a component pass the default data binding component
 * to the deprecated overloads, which inflate invoices_graph_fragment through inflateInternal. bind
 * does the same for a view that already exists. The subclass for this layout fills the view fields
 * and defines what setViewModel does.
 */
package app.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.orange.myorange.ocd.R;
import com.orange.omnis.library.invoices.ui.component.InvoicesChart;

import app.ads.format.InvoicesViewModel;

/**
 * Abstract: callers get instances from inflate or bind, which return the subclass for this layout.
 */
public abstract class InvoicesGraphFragmentBinding extends ViewDataBinding {
  @NonNull
  public final InvoicesChart graphInvoices;

  @NonNull
  public final LinearLayout lConsumptionInvoices;

  @NonNull
  public final FlexboxLayout lInvoiceGraphLegend;

  @NonNull
  public final TextView lInvoicesHeader;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvPartiallyPaid;

  @NonNull
  public final TextView tvUnpaid;

  /**
   * Written only by setViewModel implementations and returned unchanged by getViewModel, so it is
   * null until a model is set.
   */
  @Bindable
  public InvoicesViewModel mViewModel;

  /**
   * Each view argument is stored as given; the subclass supplies them by index from its mapped
   * bindings array.
   */
  public InvoicesGraphFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InvoicesChart graphInvoices, LinearLayout lConsumptionInvoices,
      FlexboxLayout lInvoiceGraphLegend, TextView lInvoicesHeader, TextView tvAlert,
      TextView tvPartiallyPaid, TextView tvUnpaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphInvoices = graphInvoices;
    this.lConsumptionInvoices = lConsumptionInvoices;
    this.lInvoiceGraphLegend = lInvoiceGraphLegend;
    this.lInvoicesHeader = lInvoicesHeader;
    this.tvAlert = tvAlert;
    this.tvPartiallyPaid = tvPartiallyPaid;
    this.tvUnpaid = tvUnpaid;
  }

  public abstract void setViewModel(@Nullable InvoicesViewModel viewModel);

  @Nullable
  public InvoicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InvoicesGraphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; attachToRoot chooses whether the inflated view is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InvoicesGraphFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above but with no parent, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoicesGraphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvoicesGraphFragmentBinding>inflateInternal(inflater, R.layout.invoices_graph_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InvoicesGraphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is attached
    // nowhere.
    return ViewDataBinding.<InvoicesGraphFragmentBinding>inflateInternal(inflater, R.layout.invoices_graph_fragment, null, false, component);
  }

  public static InvoicesGraphFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoicesGraphFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind call is cast to this type for the invoices_graph_fragment
    // layout.
    return (InvoicesGraphFragmentBinding)bind(component, view, R.layout.invoices_graph_fragment);
  }
}
