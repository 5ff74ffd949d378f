/*
 * Abstract data-binding class for login_platform_info_layout, holding the bound LoginViewModel and
 * the layout's FrameLayout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that same layout id. The short overloads forward a
 * null binding component to the longer deprecated ones. A generated subclass supplies setViewModel
 * and decides what the layout does with the model.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.login.observer.LoginViewModel;

public abstract class LoginPlatformInfoBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read by getViewModel; null until a model is set.
     */
    public LoginViewModel mViewModel;
    public final FrameLayout lEmptyInfo;

    public LoginPlatformInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout lEmptyInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lEmptyInfo = lEmptyInfo;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public static LoginPlatformInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        // Same as the four-argument form with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LoginPlatformInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot, Object component) {
        // Parent and attach flag pass straight through, so attachToRoot true adds the inflated
        // FrameLayout to root.
        return ViewDataBinding.<LoginPlatformInfoBinding>inflateInternal(inflater, R.layout.login_platform_info_layout, root, attachToRoot, component);
    }

    public static LoginPlatformInfoBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places the root view.
        return inflate(inflater, null);
    }

    @Deprecated
    public static LoginPlatformInfoBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attach false means the caller must add the returned root to a view
        // hierarchy itself.
        return ViewDataBinding.<LoginPlatformInfoBinding>inflateInternal(inflater, R.layout.login_platform_info_layout, null, false, component);
    }

    public static LoginPlatformInfoBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static LoginPlatformInfoBinding bind(View view, Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (LoginPlatformInfoBinding)bind(component, view, R.layout.login_platform_info_layout);
    }
}
