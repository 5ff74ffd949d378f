/*
 * Declares the view handles and factory methods for the invoices list layout: the root linear
 * layout, an error banner and the invoices RecyclerView. Inflate overloads without a component
 * fill in the default component and delegate to the deprecated versions, which inflate
 * invoices_list_fragment; bind wraps an existing view of that layout. The implementing subclass
 * supplies setViewModel, which for this layout also requests a rebind.
 */
package app.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.ErrorLayout;

import app.ads.format.InvoicesViewModel;

public abstract class InvoicesListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lConsumptionInvoices;

  @NonNull
  public final ErrorLayout lErrorBanner;

  @NonNull
  public final RecyclerView rvInvoices;

  /**
   * Set through setViewModel; getViewModel returns null until that happens.
   */
  @Bindable
  public InvoicesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass registers: 2 for this layout.
   */
  public InvoicesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lConsumptionInvoices, ErrorLayout lErrorBanner, RecyclerView rvInvoices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lConsumptionInvoices = lConsumptionInvoices;
    this.lErrorBanner = lErrorBanner;
    this.rvInvoices = rvInvoices;
  }

  public abstract void setViewModel(@Nullable InvoicesViewModel viewModel);

  @Nullable
  public InvoicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InvoicesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InvoicesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoicesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvoicesListFragmentBinding>inflateInternal(inflater, R.layout.invoices_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InvoicesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root view unattached.
    return ViewDataBinding.<InvoicesListFragmentBinding>inflateInternal(inflater, R.layout.invoices_list_fragment, null, false, component);
  }

  public static InvoicesListFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoicesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind call is cast to this type for the invoices_list_fragment
    // layout.
    return (InvoicesListFragmentBinding)bind(component, view, R.layout.invoices_list_fragment);
  }
}
