/*
 * Data-binding class for the replies_view layout, exposing its RecyclerView as repliesList. Every
 * static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.replies_view; overloads taking no component pass null for it.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

public abstract class RepliesViewBinding extends ViewDataBinding {
    /**
     * Assigned once by the subclass constructor from the view found by id in the bound layout.
     */
    public final RecyclerView repliesList;

    public RepliesViewBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.repliesList = recyclerView;
    }

    public static RepliesViewBinding bind(View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the component overload with a null component.
        return bind(view, null);
    }

    public static RepliesViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static RepliesViewBinding bind(View view, Object obj) {
        // The layout id tells data binding which generated binding class to build for view.
        return (RepliesViewBinding) ViewDataBinding.bind(obj, view, R.layout.replies_view);
    }

    @Deprecated
    public static RepliesViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is passed through as attachToParent: with true the inflated root is added to
        // viewGroup.
        return (RepliesViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.replies_view, viewGroup, z, obj);
    }

    public static RepliesViewBinding inflate(LayoutInflater layoutInflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static RepliesViewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return (RepliesViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.replies_view, null, false, obj);
    }
}
