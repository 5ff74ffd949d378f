/*
 * Declares the typed binding for the hack_authentication_fragment layout. It holds the two
 * MenuLayout rows and the two TextViews found in that layout, plus the view model the layout
 * reads. Every static inflate and bind entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id, and the result is cast back to this type. Callers
 * inflate or bind first, then hand a view model to setViewModel.
 */
package app.authentication.number;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.MenuLayout;

import app.login.hack.HackAuthenticationViewModel;

public abstract class AuthenticationFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MenuLayout lMenuEnterNumber;

    @NonNull
    public final MenuLayout lMenuSelectNumber;

    @NonNull
    public final TextView tvAuthenticatedWith;

    @NonNull
    public final TextView tvExplanation;

    public HackAuthenticationViewModel mViewModel;

    /**
     * The view arguments arrive already located by the subclass, and _localFieldCount sizes the
     * slots the base class keeps for observed LiveData values.
     */
    public AuthenticationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         MenuLayout lMenuEnterNumber, MenuLayout lMenuSelectNumber, TextView tvAuthenticatedWith,
                                         TextView tvExplanation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lMenuEnterNumber = lMenuEnterNumber;
        this.lMenuSelectNumber = lMenuSelectNumber;
        this.tvAuthenticatedWith = tvAuthenticatedWith;
        this.tvExplanation = tvExplanation;
    }

    /**
     * Implementations store the model in mViewModel, which getViewModel then returns; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable HackAuthenticationViewModel viewModel);

    @Nullable
    public HackAuthenticationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AuthenticationFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component, which the deprecated overload passes on to the library
        // unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static AuthenticationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent and without attaching it, so the caller adds the root
        // view itself.
        return inflate(inflater, null);
    }

    @NonNull
    public static AuthenticationFragmentBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static AuthenticationFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AuthenticationFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.hack_authentication_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AuthenticationFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return (AuthenticationFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.hack_authentication_fragment, null, false, component);
    }

    @NonNull
    @Deprecated
    public static AuthenticationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AuthenticationFragmentBinding) bind(component, view,
                R.layout.hack_authentication_fragment);
    }
}
