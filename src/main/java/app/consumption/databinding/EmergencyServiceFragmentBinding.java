/*
 * Defines the abstract binding contract for the emergency services fragment layout. It holds the
 * error, banner, skeleton and two list views as final fields, plus a service kind and a view model
 * as bindable values. A concrete subclass supplies the setters and the logic that turns those
 * values into view state. The static inflate and bind helpers all resolve the
 * consumption_emergency_service_fragment layout through ViewDataBinding and cast the result to
 * this type, so a caller obtains a binding and then sets the view model and service kind on it.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BannerLayout;
import com.orange.omnis.ui.component.FullscreenErrorLayout;
import com.orange.omnis.ui.component.SkeletonLayout;

import app.care.consumption.emergency.overview.EmergencyServicesViewModel;
import app.care.plans.model.BalanceKind;

public abstract class EmergencyServiceFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FullscreenErrorLayout lError;
    @NonNull
    public final BannerLayout lHeader;
    @NonNull
    public final SkeletonLayout lSkeletonLoading;
    @NonNull
    public final RecyclerView rvEmergencyServices;
    @NonNull
    public final RecyclerView rvEmergencyServicesSkeleton;
    /**
     * Public fields that the subclass setters write and the getters below read back unchanged.
     */
    @Bindable
    public BalanceKind mServiceType;
    @Bindable
    public EmergencyServicesViewModel mViewModel;

    /**
     * The five views are located and cast by the subclass before this constructor runs, so each
     * one is non-null here.
     */
    public EmergencyServiceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FullscreenErrorLayout lError, BannerLayout lHeader, SkeletonLayout lSkeletonLoading, RecyclerView rvEmergencyServices, RecyclerView rvEmergencyServicesSkeleton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lError = lError;
        this.lHeader = lHeader;
        this.lSkeletonLoading = lSkeletonLoading;
        this.rvEmergencyServices = rvEmergencyServices;
        this.rvEmergencyServicesSkeleton = rvEmergencyServicesSkeleton;
    }

    @Nullable
    public BalanceKind getServiceType() {
        return mServiceType;
    }

    /**
     * The subclass decides how a new service kind reaches the views; the value may be null.
     */
    public abstract void setServiceType(@Nullable BalanceKind serviceType);

    @Nullable
    public EmergencyServicesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass decides how a new view model, possibly null, is observed and bound.
     */
    public abstract void setViewModel(@Nullable EmergencyServicesViewModel viewModel);

    @NonNull
    public static EmergencyServiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses a null component, so the default binding component applies.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static EmergencyServiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding registered for this layout is this type or a subclass.
        return (EmergencyServiceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_emergency_service_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static EmergencyServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view and does not attach the result.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static EmergencyServiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EmergencyServiceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consumption_emergency_service_fragment, null, false, component);
    }

    public static EmergencyServiceFragmentBinding bind(@NonNull View view) {
        // The view must belong to the consumption_emergency_service_fragment layout, otherwise the
        // cast fails.
        return bind(view, null);
    }

    @Deprecated
    public static EmergencyServiceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an already-inflated view instead of inflating a new one.
        return (EmergencyServiceFragmentBinding) ViewDataBinding.bind(component, view, R.layout.consumption_emergency_service_fragment);
    }
}
