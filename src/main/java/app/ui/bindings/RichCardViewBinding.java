/*
 * Data-binding class for the rich_card_view layout, exposing a LinearLayout container holding an
 * image inside a frame, a title, a description, and three buttons each paired with a divider view.
 * Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.rich_card_view; overloads taking no component pass null for it.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class RichCardViewBinding extends ViewDataBinding {
    /**
     * Buttons and their dividers come in numbered pairs, each divider a plain View.
     */
    public final Button richCardButton1;
    public final View richCardButton1Divider;
    public final Button richCardButton2;
    public final View richCardButton2Divider;
    public final Button richCardButton3;
    public final View richCardButton3Divider;
    /**
     * The layout root, as the subclass assigns it.
     */
    public final LinearLayout richCardContainer;
    public final TextView richCardDescription;
    public final ImageView richCardImage;
    public final FrameLayout richCardImageContainer;
    public final TextView richCardTitle;

    /**
     * Parameters follow alphabetical order of field name, not layout order; the subclass's super
     * call reorders its view array to match, so any change here must be mirrored there.
     */
    public RichCardViewBinding(Object obj, View view, int i, Button button, View view2, Button button2, View view3, Button button3, View view4, LinearLayout linearLayout, TextView textView, ImageView imageView, FrameLayout frameLayout, TextView textView2) {
        super(obj, view, i);
        this.richCardButton1 = button;
        this.richCardButton1Divider = view2;
        this.richCardButton2 = button2;
        this.richCardButton2Divider = view3;
        this.richCardButton3 = button3;
        this.richCardButton3Divider = view4;
        this.richCardContainer = linearLayout;
        this.richCardDescription = textView;
        this.richCardImage = imageView;
        this.richCardImageContainer = frameLayout;
        this.richCardTitle = textView2;
    }

    public static RichCardViewBinding bind(View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the component overload with a null component.
        return bind(view, null);
    }

    public static RichCardViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the component overload with a null component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static RichCardViewBinding bind(View view, Object obj) {
        // The layout id tells data binding which generated binding class to build for view.
        return (RichCardViewBinding) ViewDataBinding.bind(obj, view, R.layout.rich_card_view);
    }

    @Deprecated
    public static RichCardViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is passed through as attachToParent: with true the inflated root is added to
        // viewGroup.
        return (RichCardViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.rich_card_view, viewGroup, z, obj);
    }

    public static RichCardViewBinding inflate(LayoutInflater layoutInflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the parent-less overload with a null component.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static RichCardViewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return (RichCardViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.rich_card_view, null, false, obj);
    }
}
