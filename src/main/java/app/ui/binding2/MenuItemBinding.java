/*
 * Abstract base binding for a menu row layout with one variable, a MenuFeature, and six views: a
 * chevron, a custom image, an icon layout, the ConstraintLayout root and two text views. The
 * static inflate and bind methods pass the menu_item layout id to the data binding library, which
 * creates the concrete subclass; the overloads without a component argument use DataBindingUtil's
 * default component. The subclass implements setMenuItem and turns the item into view state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.components.menu.MenuFeature;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.IconLayout;

/**
 * A data binding for the menu_item.xml layout
 */
public abstract class MenuItemBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setMenuItem and returned by getMenuItem; it may be null, and the
     * subclass then falls back to default view values.
     */
    public MenuFeature mMenuItem;

    /**
     * The views arrive already resolved by the subclass; _localFieldCount is passed through to
     * ViewDataBinding.
     */
    public MenuItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ImageView ivChevron
        , @NonNull ImageView ivCustom
        , @NonNull IconLayout lMenuIcon
        , @NonNull ConstraintLayout root
        , @NonNull TextView tvMenuInfo
        , @NonNull TextView tvMenuName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChevron = ivChevron;
        this.ivCustom = ivCustom;
        this.lMenuIcon = lMenuIcon;
        this.root = root;
        this.tvMenuInfo = tvMenuInfo;
        this.tvMenuName = tvMenuName;
    }
    @NonNull
    public final ImageView ivChevron;
    @NonNull
    public final ImageView ivCustom;
    @NonNull
    public final IconLayout lMenuIcon;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvMenuInfo;
    @NonNull
    public final TextView tvMenuName;
    /**
     * Implementations store the item, mark it dirty and schedule a rebind; the views do not change
     * until executeBindings runs.
     */
    public abstract void setMenuItem(@Nullable MenuFeature MenuItem);
    @Nullable
    public MenuFeature getMenuItem() { return mMenuItem; }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates menu_item and returns its binding; the cast holds only when
        // that layout's binding is of this type.
        return (MenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_item, null, false, bindingComponent);
    }
    public static MenuItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view already inflated from menu_item instead of inflating a new
        // one.
        return (MenuItemBinding)bind(bindingComponent, view, R.layout.menu_item);
    }
}
