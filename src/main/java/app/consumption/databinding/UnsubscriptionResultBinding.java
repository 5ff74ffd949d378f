/*
 * Declares the typed binding for the unsubscription result layout: it exposes the
 * ActionResultLayout found there and an optional ApiError that decides what the layout shows.
 * Every static inflate and bind overload uses the
 * consumption_option_unsubscription_result_activity layout and casts the result to this type.
 * setError is abstract, so the subclass can mark its state dirty and request a rebind.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.ApiError;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.ActionResultLayout;

public abstract class UnsubscriptionResultBinding extends ViewDataBinding {
    @NonNull
    public final ActionResultLayout lResult;

    @Nullable
    public ApiError mError;

    @Nullable
    public ApiError getError() {
        return this.mError;
    }

    public abstract void setError(@Nullable ApiError error);

    /**
     * Receives the result layout already found in the inflated tree; _localFieldCount is the
     * number of observable slots reserved.
     */
    public UnsubscriptionResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ActionResultLayout lResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lResult = lResult;
    }

    @NonNull
    public static UnsubscriptionResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component.
        return inflate(inflater, null);
    }

    @NonNull
    public static UnsubscriptionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static UnsubscriptionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (UnsubscriptionResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_option_unsubscription_result_activity, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static UnsubscriptionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (UnsubscriptionResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_option_unsubscription_result_activity, root, attachToRoot, _bindingComponent);
    }

    public static UnsubscriptionResultBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static UnsubscriptionResultBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (UnsubscriptionResultBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.consumption_option_unsubscription_result_activity);
    }
}
