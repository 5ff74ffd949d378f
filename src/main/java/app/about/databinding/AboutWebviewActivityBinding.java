/*
 * Gives typed access to the two views of the about_webview_activity layout, a ConstraintLayout
 * root and a WebView, which the constructor stores in final fields. The layout declares no binding
 * variables, so the class only offers ways to obtain a binding. inflate creates the layout and its
 * binding, and bind wraps a view already inflated from it. Each public overload passes a null
 * component to a deprecated one, which calls the data binding runtime.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class AboutWebviewActivityBinding extends ViewDataBinding {
  public final ConstraintLayout lAboutWebview;

  public final WebView wvAbout;

  public AboutWebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lAboutWebview, WebView wvAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lAboutWebview = lAboutWebview;
    this.wvAbout = wvAbout;
  }

  public static AboutWebviewActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static AboutWebviewActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns the binding typed as ViewDataBinding, so the result is cast to this
    // class.
    return (AboutWebviewActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_webview_activity, root, attachToRoot, component);
  }

  public static AboutWebviewActivityBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static AboutWebviewActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return (AboutWebviewActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_webview_activity, null, false, component);
  }

  /**
   * view must come from about_webview_activity; the layout id passed on lets the runtime pick this
   * binding type.
   */
  public static AboutWebviewActivityBinding bind(View view) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AboutWebviewActivityBinding bind(View view, Object component) {
    return (AboutWebviewActivityBinding)bind(component, view, R.layout.about_webview_activity);
  }
}
