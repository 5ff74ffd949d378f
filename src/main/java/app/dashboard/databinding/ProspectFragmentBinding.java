/*
 * Gives typed access to the prospect_fragment layout: final fields for the sign-in button, the
 * root constraint layout and two text views. It also holds two view-model variables. Callers
 * assign these through the abstract setters, and the subclass decides which assignments trigger a
 * rebind. The getters return the stored fields as they are. Creation follows the same path as the
 * card binding: the overloads without a component pass null to the deprecated overloads, which
 * hand this layout's id to ViewDataBinding.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.ui.dashboard.DashboardViewModel;


public abstract class ProspectFragmentBinding extends ViewDataBinding {

    public final Button btnSignIn;

    public final ConstraintLayout lProspect;

    public final TextView tvAdvertising;

    public final TextView tvNotConnected;

    /**
     * Holds whatever the last setDashboardUniversesViewModel call stored, and is null until then.
     */
    public DashboardViewModel mDashboardUniversesViewModel;

    /**
     * Stored by setProspectViewModel. ProspectFragmentBindingImpl reads its icon resource when
     * executing bindings.
     */
    public app.dashboard.listeners.ProspectConfigViewModel mProspectViewModel;

    public ProspectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSignIn, ConstraintLayout lProspect, TextView tvAdvertising,
        TextView tvNotConnected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignIn = btnSignIn;
        this.lProspect = lProspect;
        this.tvAdvertising = tvAdvertising;
        this.tvNotConnected = tvNotConnected;
    }

    /**
     * In ProspectFragmentBindingImpl this setter only stores the value, so assigning it schedules
     * no rebind.
     */
    public abstract void setDashboardUniversesViewModel(
        DashboardViewModel dashboardUniversesViewModel);

    /**
     * In ProspectFragmentBindingImpl this setter sets a dirty bit, notifies property id 53 and
     * requests a rebind.
     */
    public abstract void setProspectViewModel(
        app.dashboard.listeners.ProspectConfigViewModel prospectViewModel);

    /**
     * Returns the field directly, without waiting for any pending bindings.
     */
    public DashboardViewModel getDashboardUniversesViewModel() {
        return mDashboardUniversesViewModel;
    }

    public app.dashboard.listeners.ProspectConfigViewModel getProspectViewModel() {
        return mProspectViewModel;
    }

    public static ProspectFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ProspectFragmentBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching.
        return inflate(inflater, null);
    }

    public static ProspectFragmentBinding bind(View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds an existing view of this layout rather than inflating one.
        return bind(view, null);
    }

    @Deprecated
    public static ProspectFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ProspectFragmentBinding>inflateInternal(inflater, R.layout.prospect_fragment, root, attachToRoot, component);
    }

    @Deprecated
    public static ProspectFragmentBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ProspectFragmentBinding>inflateInternal(inflater, R.layout.prospect_fragment, null, false, component);
    }

    @Deprecated
    public static ProspectFragmentBinding bind(View view, Object component) {
        return (ProspectFragmentBinding)bind(component, view, R.layout.prospect_fragment);
    }
}
