/*
 * Data-binding class for the replies_item layout, exposing its single text view as replyText.
 * Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.replies_item; overloads taking no component pass null for it.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class RepliesItemBinding extends ViewDataBinding {
    /**
     * Assigned once by the subclass constructor from the view found in the bound layout.
     */
    public final TextView replyText;

    public RepliesItemBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.replyText = textView;
    }

    public static RepliesItemBinding bind(View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the component overload with a null component.
        return bind(view, null);
    }

    public static RepliesItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static RepliesItemBinding bind(View view, Object obj) {
        // The layout id tells data binding which generated binding class to build for view.
        return (RepliesItemBinding) ViewDataBinding.bind(obj, view, R.layout.replies_item);
    }

    @Deprecated
    public static RepliesItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is passed through as attachToParent: with true the inflated root is added to
        // viewGroup.
        return (RepliesItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.replies_item, viewGroup, z, obj);
    }

    public static RepliesItemBinding inflate(LayoutInflater layoutInflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static RepliesItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return (RepliesItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.replies_item, null, false, obj);
    }
}
