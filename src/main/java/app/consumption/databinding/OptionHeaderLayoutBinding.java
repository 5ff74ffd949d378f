/*
 * Defines the abstract binding contract for the option header layout. It exposes the header
 * container and name view as final fields and one bindable option whose setter a subclass
 * supplies. The static inflate and bind helpers resolve the option_header_layout through
 * ViewDataBinding and cast the result to this type. A caller obtains the binding and then hands it
 * an option.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.Option;

public abstract class OptionHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lOptionHeader;
    @NonNull
    public final TextView tvName;
    /**
     * Written by the subclass setter and returned unchanged by getOption.
     */
    @Bindable
    public Option mOption;

    /**
     * Both views are located and cast by the subclass before reaching this constructor.
     */
    public OptionHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lOptionHeader, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lOptionHeader = lOptionHeader;
        this.tvName = tvName;
    }

    @Nullable
    public Option getOption() {
        return mOption;
    }

    /**
     * The subclass decides how a new option, possibly null, reaches the views.
     */
    public abstract void setOption(@Nullable Option option);

    @NonNull
    public static OptionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component, so the default binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static OptionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding registered for option_header_layout is this type or a
        // subclass.
        return (OptionHeaderLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.option_header_layout, root, attachToRoot, component);
    }

    @NonNull
    public static OptionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the result.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static OptionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (OptionHeaderLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.option_header_layout, null, false, component);
    }

    public static OptionHeaderLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from option_header_layout.
        return bind(view, null);
    }

    @Deprecated
    public static OptionHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the given view instead of inflating a new one.
        return (OptionHeaderLayoutBinding) ViewDataBinding.bind(component, view, R.layout.option_header_layout);
    }
}
