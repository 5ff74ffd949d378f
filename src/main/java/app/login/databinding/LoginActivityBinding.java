/*
 * Binding base type for the login_activity layout. It holds the error, loading, scroll, container
 * and platform-info views as public fields, along with the current LoginViewModel. The static bind
 * and inflate overloads without a component forward to the deprecated overloads with a null
 * component, which call the ViewDataBinding helpers with this layout id and cast the result.
 * Callers supply the view model through setViewModel, which the concrete subclass implements to
 * mark bindings dirty and request a rebind. getViewModel simply returns whatever was last stored.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.login.observer.LoginViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.LoadingLayout;

public abstract class LoginActivityBinding extends ViewDataBinding {
    public final ImageView ivOrangeLogo;
    public final ErrorLayout lError;
    public final LoadingLayout lLoading;
    public final ConstraintLayout lLogin;
    public final FrameLayout lLoginPlatformInfo;
    public final LinearLayout lLoginScrollviewContent;
    /**
     * Current view model; written by the subclass's setViewModel and read during executeBindings,
     * where it may be null.
     */
    public LoginViewModel mViewModel;
    public final NestedScrollView svLoginMain;

    /**
     * The view arguments are assigned to the fields in the order shown; the subclass chooses which
     * mapped slot feeds each one.
     */
    public LoginActivityBinding(Object component, View view, int localFieldCount, ImageView imageView, ErrorLayout errorLayout, LoadingLayout loadingLayout, ConstraintLayout constraintLayout, FrameLayout frameLayout, LinearLayout linearLayout, NestedScrollView nestedScrollView) {
        super(component, view, localFieldCount);
        this.ivOrangeLogo = imageView;
        this.lError = errorLayout;
        this.lLoading = loadingLayout;
        this.lLogin = constraintLayout;
        this.lLoginPlatformInfo = frameLayout;
        this.lLoginScrollviewContent = linearLayout;
        this.svLoginMain = nestedScrollView;
    }

    /**
     * Attaches to an existing login_activity view tree through the null-component overload.
     */
    public static LoginActivityBinding bind(View view) {
        androidx.databinding.DataBindingComponent dataBindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static LoginActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        androidx.databinding.DataBindingComponent dataBindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public LoginViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implementations must store the model in mViewModel and schedule a rebind so the views pick
     * it up.
     */
    public abstract void setViewModel(LoginViewModel loginViewModel);

    /**
     * Looks the binding up or creates it through ViewDataBinding.bind for login_activity, casting
     * the result to this type.
     */
    @Deprecated
    public static LoginActivityBinding bind(View view, Object component) {
        return (LoginActivityBinding) ViewDataBinding.bind(component, view, R.layout.login_activity);
    }

    @Deprecated
    public static LoginActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (LoginActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_activity, viewGroup, attachToParent, component);
    }

    /**
     * Inflates with no parent and no attachment, still using the default-component path.
     */
    public static LoginActivityBinding inflate(LayoutInflater layoutInflater) {
        androidx.databinding.DataBindingComponent dataBindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LoginActivityBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (LoginActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_activity, null, false, component);
    }
}
