/*
 * Declares the base binding for the bottom sheet header layout. It keeps the FrameLayout container
 * and the title TextView, stores the header string, and offers static factories that either
 * inflate R.layout.bottomsheet_header or bind a view that already exists. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one, and those hand off to ViewDataBinding. Writing the header goes through the abstract
 * setHeader, so a subclass decides how a new value reaches the views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class BottomsheetHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lBottomsheetHeader;

  @NonNull
  public final TextView tvBottomsheetTitle;

  /**
   * Holds the last value given to setHeader, and getHeader returns it; it is null until a value is
   * set.
   */
  @Bindable
  public String mHeader;

  public BottomsheetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lBottomsheetHeader, TextView tvBottomsheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lBottomsheetHeader = lBottomsheetHeader;
    this.tvBottomsheetTitle = tvBottomsheetTitle;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  @NonNull
  public static BottomsheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so whether the view is attached follows the
    // usual LayoutInflater rules.
    return ViewDataBinding.<BottomsheetHeaderBinding>inflateInternal(inflater, R.layout.bottomsheet_header, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<BottomsheetHeaderBinding>inflateInternal(inflater, R.layout.bottomsheet_header, null, false, component);
  }

  public static BottomsheetHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a bottomsheet_header layout, because
    // ViewDataBinding.bind resolves the binding from that layout id.
    return (BottomsheetHeaderBinding)bind(component, view, R.layout.bottomsheet_header);
  }
}
