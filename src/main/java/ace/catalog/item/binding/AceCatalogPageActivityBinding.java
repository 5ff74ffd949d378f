/*
 * Declares the view handle for the catalog page screen: the page container, the catalog page
 * component, the scroll view, and one bound view model. The inflate and bind overloads all resolve
 * through the data binding library with the ace_catalog_page_activity layout id. The library
 * builds the subclass that implements setViewModel and keeps the page component fed from the view
 * model's live data.
 */
package ace.catalog.item.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.ace.ui.component.AceCatalogPageLayout;

import app.catalog.observe.CatalogViewModel;

public abstract class AceCatalogPageActivityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout lAceCatalogDetail;

    @NonNull
    public final AceCatalogPageLayout lAcePage;

    @NonNull
    public final NestedScrollView svMain;

    /**
     * Last view model given to setViewModel; it may be null, and then the subclass passes null
     * values to the page component.
     */
    public CatalogViewModel mViewModel;

    /**
     * Each view is assigned once here; the subclass passes them from its bindings array together
     * with its count of observed fields.
     */
    public AceCatalogPageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout lAceCatalogDetail, AceCatalogPageLayout lAcePage, NestedScrollView svMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lAceCatalogDetail = lAceCatalogDetail;
        this.lAcePage = lAcePage;
        this.svMain = svMain;
    }

    /**
     * Detached inflation: chains to the four-argument form with a null root and attachToRoot
     * false.
     */
    @NonNull
    public static AceCatalogPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static AceCatalogPageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static AceCatalogPageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Every inflate overload ends here; the cast relies on the library creating the binding for
     * this layout.
     */
    @Deprecated
    @NonNull
    public static AceCatalogPageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AceCatalogPageActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ace_catalog_page_activity, root, attachToRoot, component);
    }

    @NonNull
    public static AceCatalogPageActivityBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Binds an existing view, which must have been inflated from ace_catalog_page_activity for the
     * cast to hold.
     */
    @Deprecated
    @NonNull
    public static AceCatalogPageActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (AceCatalogPageActivityBinding)bind(component, view, R.layout.ace_catalog_page_activity);
    }

    /**
     * Gets the viewModel.
     *
     * @return the viewModel
     */
    @Nullable
    public CatalogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets the specified value of the viewModel.
     *
     * @param viewModel The value
     */
    public abstract void setViewModel(@Nullable CatalogViewModel viewModel);
}
