/*
 * Declares the view handle for the catalog link layout: a full button, an outlined button and
 * their frame, plus two bound variables for the outlined choice and the button text. The static
 * inflate and bind overloads all end in the data binding library with the ace_catalog_item_link
 * layout id. The library creates the concrete subclass that implements the abstract setters.
 */
package ace.catalog.item.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class AceCatalogItemLinkBinding extends ViewDataBinding {

    @NonNull
    public final Button btActionFull;

    @NonNull
    public final Button btActionOutlined;

    @NonNull
    public final FrameLayout lCatalogItemLink;

    /**
     * Boxed and nullable; the subclass treats null as false, which shows the full button.
     */
    public Boolean mIsOutlined;

    /**
     * Label for both buttons; when it is null the subclass falls back to a default string
     * resource.
     */
    public String mLinkName;

    /**
     * Each view is assigned once here; the subclass passes them from its mapped bindings array.
     */
    public AceCatalogItemLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btActionFull, Button btActionOutlined, FrameLayout lCatalogItemLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btActionFull = btActionFull;
        this.btActionOutlined = btActionOutlined;
        this.lCatalogItemLink = lCatalogItemLink;
    }

    /**
     * Inflates detached from any parent by chaining to the four-argument form with a null root and
     * attachToRoot false.
     */
    @NonNull
    public static AceCatalogItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static AceCatalogItemLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static AceCatalogItemLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Every inflate overload lands here; the cast relies on the library building the binding for
     * this layout.
     */
    @Deprecated
    @NonNull
    public static AceCatalogItemLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AceCatalogItemLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ace_catalog_item_link, root, attachToRoot, component);
    }

    @NonNull
    public static AceCatalogItemLinkBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Binds a view already inflated from ace_catalog_item_link; a view from another layout would
     * fail the cast.
     */
    @Deprecated
    @NonNull
    public static AceCatalogItemLinkBinding bind(@NonNull View view, @Nullable Object component) {
        return (AceCatalogItemLinkBinding)bind(component, view, R.layout.ace_catalog_item_link);
    }

    /**
     * Gets the isOutlined.
     *
     * @return the isOutlined
     */
    @Nullable
    public Boolean getIsOutlined() {
        return mIsOutlined;
    }

    /**
     * Sets the specified value of the isOutlined.
     *
     * @param isOutlined The value
     */
    public abstract void setIsOutlined(@Nullable Boolean isOutlined);
    /**
     * Gets the linkName.
     *
     * @return the linkName
     */
    @Nullable
    public String getLinkName() {
        return mLinkName;
    }

    /**
     * Sets the specified value of the linkName.
     *
     * @param linkName The value
     */
    public abstract void setLinkName(@Nullable String linkName);
}
