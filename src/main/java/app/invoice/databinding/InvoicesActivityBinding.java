/*
 * Declares the view handles and the single bindable view model for the invoices screen layout,
 * along with static factories that inflate or bind it. The screen holds a tab strip with a pager,
 * a loading skeleton, an empty-state layout and a fullscreen error layout. A subclass sets their
 * visibility from values read off the view model passed to setViewModel.
 */
package app.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.FullscreenErrorLayout;
import com.orange.omnis.ui.component.NoResultLayout;
import com.orange.omnis.ui.component.SkeletonLayout;
import com.orange.omnis.ui.component.viewpager.CustomViewPager;

import app.ads.format.InvoicesViewModel;

public abstract class InvoicesActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lConsumptionInvoices;

  @NonNull
  public final FullscreenErrorLayout lErrorFullscreen;

  @NonNull
  public final NoResultLayout lNoInvoices;

  @NonNull
  public final SkeletonLayout lSkeletonLoading;

  @NonNull
  public final RecyclerView rvInvoicesSkeleton;

  @NonNull
  public final TabLayout tlInvoices;

  @NonNull
  public final CustomViewPager vpInvoices;

  /**
   * Written only through the subclass setViewModel; null until a view model is supplied.
   */
  @Bindable
  public InvoicesViewModel mViewModel;

  /**
   * Keeps the resolved views; the local field count is passed to ViewDataBinding as the number of
   * observable fields the subclass tracks.
   */
  public InvoicesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lConsumptionInvoices, FullscreenErrorLayout lErrorFullscreen,
      NoResultLayout lNoInvoices, SkeletonLayout lSkeletonLoading, RecyclerView rvInvoicesSkeleton,
      TabLayout tlInvoices, CustomViewPager vpInvoices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lConsumptionInvoices = lConsumptionInvoices;
    this.lErrorFullscreen = lErrorFullscreen;
    this.lNoInvoices = lNoInvoices;
    this.lSkeletonLoading = lSkeletonLoading;
    this.rvInvoicesSkeleton = rvInvoicesSkeleton;
    this.tlInvoices = tlInvoices;
    this.vpInvoices = vpInvoices;
  }

  /**
   * The implementation stores the model and schedules a rebind that re-reads its LiveData values.
   */
  public abstract void setViewModel(@Nullable InvoicesViewModel viewModel);

  @Nullable
  public InvoicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InvoicesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static InvoicesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no component, returning a detached root that the caller attaches
    // itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static InvoicesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the invoices_activity layout.
    return ViewDataBinding.<InvoicesActivityBinding>inflateInternal(inflater, R.layout.invoices_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InvoicesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InvoicesActivityBinding>inflateInternal(inflater, R.layout.invoices_activity, null, false, component);
  }

  public static InvoicesActivityBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static InvoicesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for invoices_activity on a view that is already inflated and casts it.
    return (InvoicesActivityBinding)bind(component, view, R.layout.invoices_activity);
  }
}
