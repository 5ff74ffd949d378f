/*
 * Base data-binding type for the mobile_connect_activity layout; it exposes the layout's WebView.
 * Its static factories bind an existing view or inflate the layout, and each one ends in a
 * ViewDataBinding call keyed on that layout id. The overloads without a component argument pass
 * null as the component.
 */
package app.ui.mobileconnect.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class MobileConnectActivityBinding extends ViewDataBinding {

    public final WebView wvMobileConnect;

    /**
     * Only the WebView is stored here; the component, root and local field count go to
     * ViewDataBinding.
     */
    public MobileConnectActivityBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            WebView wvMobileConnect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wvMobileConnect = wvMobileConnect;
    }

    @Deprecated
    public static MobileConnectActivityBinding bind(View view, Object component) {
        return (MobileConnectActivityBinding) bind(component, view, R.layout.mobile_connect_activity);
    }

    public static MobileConnectActivityBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static MobileConnectActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // attachToParent decides whether the inflated root is added to parent, while a parent
        // given with false still supplies layout parameters.
        return (MobileConnectActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mobile_connect_activity, parent, attachToParent, component);
    }

    public static MobileConnectActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static MobileConnectActivityBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller is responsible for placing
        // the returned root view in a hierarchy.
        return (MobileConnectActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mobile_connect_activity, null, false, component);
    }

    public static MobileConnectActivityBinding inflate(LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
