/*
 * Declares the data binding type for list_header: the header title text, a divider view and the
 * ConstraintLayout around them. It also carries three bound values: a title, a top margin and
 * whether the divider shows. Subclasses implement the setters, which store a value and update the
 * views, and the getters return the last stored values. Every static bind and inflate overload
 * ends in ViewDataBinding with the list_header layout id, and the overloads without a component
 * pass null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class ListHeaderBinding extends ViewDataBinding {
    public final View divider;
    public final ConstraintLayout lListHeader;
    public String mHeaderTitle;
    /**
     * The boxed types let the margin and the divider flag be null, meaning no value has been set.
     */
    public Integer mMarginTop;
    public Boolean mWithDivider;
    public final TextView tvHeaderTitle;

    public ListHeaderBinding(Object _bindingComponent, View root, int _localFieldCount, View divider, ConstraintLayout lListHeader, TextView tvHeaderTitle) {
        super(_bindingComponent, root, _localFieldCount);
        this.divider = divider;
        this.lListHeader = lListHeader;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    public static ListHeaderBinding bind(View view) {
        // only read, the value is not used
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ListHeaderBinding bind(View view, Object component) {
        // The layout id tells ViewDataBinding which binding class to create for this view.
        return (ListHeaderBinding) ViewDataBinding.bind(component, view, R.layout.list_header);
    }

    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // only read, the value is not used
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ListHeaderBinding inflate(LayoutInflater inflater) {
        // only read, the value is not used
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static ListHeaderBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attachment, so the root comes back detached.
        return (ListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_header, null, false, component);
    }

    @Deprecated
    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // When attachToParent is true, the framework adds the inflated root to parent.
        return (ListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_header, parent, attachToParent, component);
    }

    public abstract void setHeaderTitle(String headerTitle);

    public abstract void setMarginTop(Integer marginTop);

    public abstract void setWithDivider(Boolean withDivider);

    public String getHeaderTitle() {
        return this.mHeaderTitle;
    }

    /**
     * Returns the last value given to setMarginTop, or null if none was given.
     */
    public Integer getMarginTop() {
        return this.mMarginTop;
    }

    public Boolean getWithDivider() {
        return this.mWithDivider;
    }
}
