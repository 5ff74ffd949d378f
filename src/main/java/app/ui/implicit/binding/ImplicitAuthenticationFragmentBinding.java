/*
 * Base data-binding type for the implicit_authentication_fragment layout; it exposes the layout's
 * button. Its static factories either bind an existing view tree or inflate the layout, and each
 * one ends in a ViewDataBinding call keyed on that layout id. The overloads without a component
 * argument pass null as the component to the deprecated ones.
 */
package app.ui.implicit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ImplicitAuthenticationFragmentBinding extends ViewDataBinding {

    public final Button btAuthenticationImplicit;

    /**
     * The constructor only stores the button; the component, root view and local field count are
     * handed to ViewDataBinding.
     */
    public ImplicitAuthenticationFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button btAuthenticationImplicit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAuthenticationImplicit = btAuthenticationImplicit;
    }

    @Deprecated
    public static ImplicitAuthenticationFragmentBinding bind(View view, Object component) {
        // The generic bind looks up the binding for this layout id, and the result is cast to this
        // type.
        return (ImplicitAuthenticationFragmentBinding) bind(component, view, R.layout.implicit_authentication_fragment);
    }

    public static ImplicitAuthenticationFragmentBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ImplicitAuthenticationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // attachToParent decides whether the inflated root is added to parent; a parent given with
        // false still supplies layout parameters.
        return (ImplicitAuthenticationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.implicit_authentication_fragment, parent, attachToParent, component);
    }

    public static ImplicitAuthenticationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static ImplicitAuthenticationFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ImplicitAuthenticationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.implicit_authentication_fragment, null, false, component);
    }

    public static ImplicitAuthenticationFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
