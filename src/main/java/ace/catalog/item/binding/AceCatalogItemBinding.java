/*
 * Declares the view handle for one catalog row layout: six view references supplied by a subclass
 * constructor, two bound variables, and static factories that either inflate the ace_catalog_item
 * layout or bind a view that is already inflated. Every factory overload ends in inflateInternal
 * or the ViewDataBinding bind call with that layout id, so the data binding library creates the
 * concrete subclass. Setters are abstract, and the getters return whatever the last setter stored.
 */
package ace.catalog.item.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import ace.model.AceItem;

public abstract class AceCatalogItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivChevron;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ConstraintLayout lAceCatalogItem;

    @NonNull
    public final FrameLayout lMenuIcon;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemNameWhite;

    /**
     * Last item passed to setCatalogItem; the subclass reads it each time bindings run, and it may
     * be null.
     */
    public AceItem mCatalogItem;

    /**
     * Boxed so it can be null; the subclass unboxes it with safeUnbox, which turns null into
     * false.
     */
    public Boolean mHasBackground;

    /**
     * Each view is assigned once here because the fields are final; the subclass takes them from
     * its mapped bindings array.
     */
    public AceCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChevron, ImageView ivIcon, ConstraintLayout lAceCatalogItem, FrameLayout lMenuIcon, TextView tvItemName, TextView tvItemNameWhite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChevron = ivChevron;
        this.ivIcon = ivIcon;
        this.lAceCatalogItem = lAceCatalogItem;
        this.lMenuIcon = lMenuIcon;
        this.tvItemName = tvItemName;
        this.tvItemNameWhite = tvItemNameWhite;
    }

    /**
     * Inflates detached from any parent by chaining to the four-argument form with a null root and
     * attachToRoot false.
     */
    @NonNull
    public static AceCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static AceCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static AceCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * All inflate overloads end here; the cast relies on inflateInternal building the binding for
     * ace_catalog_item.
     */
    @Deprecated
    @NonNull
    public static AceCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AceCatalogItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ace_catalog_item, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from ace_catalog_item; a view from another layout would fail
     * the cast.
     */
    @NonNull
    public static AceCatalogItemBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static AceCatalogItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AceCatalogItemBinding)bind(component, view, R.layout.ace_catalog_item);
    }

    /**
     * Gets the catalogItem.
     *
     * @return the catalogItem
     */
    @Nullable
    public AceItem getCatalogItem() {
        return mCatalogItem;
    }

    /**
     * Sets the specified value of the catalogItem.
     *
     * @param catalogItem The value
     */
    public abstract void setCatalogItem(@Nullable AceItem catalogItem);
    /**
     * Gets the hasBackground.
     *
     * @return the hasBackground
     */
    @Nullable
    public Boolean getHasBackground() {
        return mHasBackground;
    }

    /**
     * Sets the specified value of the hasBackground.
     *
     * @param hasBackground The value
     */
    public abstract void setHasBackground(@Nullable Boolean hasBackground);
}
