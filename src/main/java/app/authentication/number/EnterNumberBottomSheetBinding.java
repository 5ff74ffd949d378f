/*
 * Declares the typed binding for the hack_enter_number_bottom_sheet layout. It exposes the
 * validate Button, the TextInputEditText for the number and the TextInputLayout around it, plus
 * the view model the layout reads. The static inflate and bind overloads fill in null for missing
 * arguments and end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, casting the result to this type. The view model is supplied afterwards through setViewModel.
 */
package app.authentication.number;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orange.myorange.ocd.R;

import app.login.hack.HackAuthenticationViewModel;

public abstract class EnterNumberBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final Button btValidate;

    @NonNull
    public final TextInputEditText etNumber;

    @NonNull
    public final TextInputLayout tilNumber;

    public HackAuthenticationViewModel mViewModel;

    /**
     * Receives the views already located by the subclass; _localFieldCount is the number of
     * LiveData slots the base class keeps for this layout.
     */
    public EnterNumberBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button btValidate, TextInputEditText etNumber, TextInputLayout tilNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btValidate = btValidate;
        this.etNumber = etNumber;
        this.tilNumber = tilNumber;
    }

    public abstract void setViewModel(@Nullable HackAuthenticationViewModel viewModel);

    @Nullable
    public HackAuthenticationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EnterNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component falls through to the deprecated overload, which passes it to the
        // library unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static EnterNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, null);
    }

    @NonNull
    public static EnterNumberBottomSheetBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static EnterNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EnterNumberBottomSheetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.hack_enter_number_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static EnterNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return (EnterNumberBottomSheetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.hack_enter_number_bottom_sheet, null, false, component);
    }

    @NonNull
    @Deprecated
    public static EnterNumberBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view's layout maps to this binding type.
        return (EnterNumberBottomSheetBinding) bind(component, view,
                R.layout.hack_enter_number_bottom_sheet);
    }
}
