/*
 * Binding base type for the authentication_margin_fragment layout, exposing its one separator view
 * as a public field. The static bind and inflate overloads without a component argument forward to
 * the deprecated overloads with a null component. Those overloads call the ViewDataBinding helpers
 * with this layout id, and the helpers create the concrete binding. The subclass is what tracks
 * dirty state and runs bindings.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class AuthenticationMarginFragmentBinding extends ViewDataBinding {
    /**
     * Separator view found in the layout, assigned once by the constructor and never replaced.
     */
    public final View lSeparatorMain;

    public AuthenticationMarginFragmentBinding(Object component, View view, int localFieldCount, View lSeparatorMain) {
        super(component, view, localFieldCount);
        this.lSeparatorMain = lSeparatorMain;
    }

    /**
     * Attaches a binding to an already inflated view; the view must come from
     * authentication_margin_fragment, or the cast of the helper's result will not hold.
     */
    public static AuthenticationMarginFragmentBinding bind(View view) {
        androidx.databinding.DataBindingComponent dataBindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static AuthenticationMarginFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        androidx.databinding.DataBindingComponent dataBindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * Looks the binding up or creates it through ViewDataBinding.bind for this layout id, and
     * casts the result to this type.
     */
    @Deprecated
    public static AuthenticationMarginFragmentBinding bind(View view, Object component) {
        return (AuthenticationMarginFragmentBinding) ViewDataBinding.bind(component, view, R.layout.authentication_margin_fragment);
    }

    @Deprecated
    public static AuthenticationMarginFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (AuthenticationMarginFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.authentication_margin_fragment, viewGroup, attachToParent, component);
    }

    /**
     * Inflates without a parent, so the root is never attached and its layout params come from no
     * container.
     */
    public static AuthenticationMarginFragmentBinding inflate(LayoutInflater layoutInflater) {
        androidx.databinding.DataBindingComponent dataBindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static AuthenticationMarginFragmentBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (AuthenticationMarginFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.authentication_margin_fragment, null, false, component);
    }
}
