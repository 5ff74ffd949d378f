/*
 * Abstract base binding for a bottom sheet layout whose root is a LinearLayout holding a
 * RecyclerView of menus, with one bindable title string. Its static inflate and bind methods pass
 * the menu_bottom_sheet layout id to the data binding library, which creates the concrete subclass
 * and returns it cast to this type. The overloads without a component argument use
 * DataBindingUtil's default component. setTitle is left to the subclass, which stores mTitle and
 * schedules the rebind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

/**
 * A data binding for the menu_bottom_sheet.xml layout
 */
public abstract class MenuBottomSheetBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setTitle and read back by getTitle; it holds the last value set,
     * which may be null.
     */
    public String mTitle;

    /**
     * The views arrive already resolved by the subclass; _localFieldCount is passed through to
     * ViewDataBinding.
     */
    public MenuBottomSheetBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull LinearLayout lMenuBottomsheet
        , @NonNull RecyclerView rvMenus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lMenuBottomsheet = lMenuBottomsheet;
        this.rvMenus = rvMenus;
    }
    @NonNull
    public final RecyclerView rvMenus;
    @NonNull
    public final LinearLayout lMenuBottomsheet;
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() { return mTitle; }

    @NonNull
    public static MenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates menu_bottom_sheet and returns the binding created for it; the
        // cast holds only when that layout's binding is of this type.
        return (MenuBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_bottom_sheet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static MenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MenuBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_bottom_sheet, null, false, bindingComponent);
    }
    public static MenuBottomSheetBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuBottomSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view that was already inflated from menu_bottom_sheet, instead
        // of inflating a new one.
        return (MenuBottomSheetBinding)bind(bindingComponent, view, R.layout.menu_bottom_sheet);
    }
}
