/*
 * Declares the data-binding contract for the ace_catalogitem_webview_activity layout, exposing its
 * WebView as the wvContent field. The shorter inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated overloads that accept one. Those call ViewDataBinding with
 * this layout id, so each entry point builds the same concrete binding. The layout declares no
 * bindable variables, so callers use the binding only to reach the view.
 */
package ace.catalog.item.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

  public abstract class CatalogItemWebviewBinding extends ViewDataBinding {

  @NonNull
  public final WebView wvContent;

  /**
   * Subclasses pass the number of observable slots; the concrete one passes 0.
   */
  public CatalogItemWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvContent = wvContent;
  }

  @NonNull
  public static CatalogItemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a globally set DataBindingComponent is still
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatalogItemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatalogItemWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatalogItemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Builds the binding for this layout and attaches the result to root only when attachToRoot is
    // true.
    return ViewDataBinding.<CatalogItemWebviewBinding>inflateInternal(inflater, R.layout.ace_catalogitem_webview_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CatalogItemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatalogItemWebviewBinding>inflateInternal(inflater, R.layout.ace_catalogitem_webview_activity, null, false, component);
  }

  @Deprecated
  public static CatalogItemWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build; the cast assumes the view was inflated
    // from this layout.
    return (CatalogItemWebviewBinding)bind(component, view, R.layout.ace_catalogitem_webview_activity);
  }
}
