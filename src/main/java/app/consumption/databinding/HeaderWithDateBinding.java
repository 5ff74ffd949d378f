/*
 * Declares the typed data binding for a section header that has a title and an optional "as of"
 * date line. It exposes the header container and its two text views, and holds two variables,
 * `title` and `lastRefreshDate`, whose setters are left abstract. `HeaderWithDateBindingImpl`
 * implements them by marking dirty bits and rebinding. The static factories all use the layout
 * `header_with_date`; the overloads without a component pass
 * `DataBindingUtil.getDefaultComponent()`.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import java.util.Date;

public abstract class HeaderWithDateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lBalanceTitle;

  @NonNull
  public final TextView tvBalanceAsOf;

  @NonNull
  public final TextView tvBalanceTitle;

  /**
   * A null date makes the implementation hide the date line and use the one-line header height.
   */
  public Date mLastRefreshDate;

  /**
   * Shown as is in the title view, with no formatting applied.
   */
  public String mTitle;

  public HeaderWithDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lBalanceTitle, TextView tvBalanceAsOf, TextView tvBalanceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lBalanceTitle = lBalanceTitle;
    this.tvBalanceAsOf = tvBalanceAsOf;
    this.tvBalanceTitle = tvBalanceTitle;
  }

  /**
   * Implementations should store the date and schedule a rebind, because the header height and the
   * date line both depend on it.
   */
  public abstract void setLastRefreshDate(@Nullable Date lastRefreshDate);

  @Nullable
  public Date getLastRefreshDate() {
    return mLastRefreshDate;
  }

  /**
   * Setting the title only needs the title view to be rebound.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static HeaderWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate path ends in the data binding library with the `header_with_date` layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderWithDateBinding>inflateInternal(inflater, R.layout.header_with_date, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderWithDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<HeaderWithDateBinding>inflateInternal(inflater, R.layout.header_with_date, null, false, component);
  }

  @NonNull
  public static HeaderWithDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderWithDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes `view` was inflated from `header_with_date`, since the library picks the
    // binding class by layout id.
    return (HeaderWithDateBinding)bind(component, view, R.layout.header_with_date);
  }
}
