/*
 * Data binding base for the big chip layout, holding its icon, container, main-text frame and
 * secondary text views, plus the six bindable values the layout uses. Each inflate and bind form
 * ends in the ViewDataBinding helpers with the big chip layout id and a null component. The
 * setters for the six values are abstract, and the getters read the matching m fields.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class BigChipBinding
extends ViewDataBinding {
    public final ImageView ivChipIcon;
    public final ConstraintLayout lBigChip;
    public final FrameLayout lChipMainText;
    /**
     * These m fields back the getters below; the abstract setters are left to a subclass, so the
     * fields hold only what that subclass writes.
     */
    public Drawable mIcon;
    public String mIconContentDescription;
    public Boolean mIsMainTextBold;
    public String mMainText;
    public String mSecondaryText;
    /**
     * Nullable Boolean, so the getter can return null as well as true or false.
     */
    public Boolean mSecondaryTextVisibleIf;
    public final TextView tvChipSecondaryText;

    public static BigChipBinding inflate(LayoutInflater layoutInflater) {
        // The default component is read but null is passed on
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return BigChipBinding.inflate(layoutInflater, null);
    }

    public static BigChipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // As in the one-argument form, the default component is read but null is what goes on.
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return BigChipBinding.inflate(layoutInflater, viewGroup, bl, null);
    }

    @Deprecated
    public static BigChipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, Object component) {
        // inflateInternal attaches the view to viewGroup only when bl is true, and the result is
        // cast to this type.
        return (BigChipBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.big_chip_layout, viewGroup, bl, component);
    }

    @Deprecated
    public static BigChipBinding inflate(LayoutInflater layoutInflater, Object component) {
        // No parent and no attachment, so this matches the one-argument inflate.
        return (BigChipBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.big_chip_layout, null, false, component);
    }

    public static BigChipBinding bind(View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds an existing view instead of inflating a new one, again with a null component.
        return BigChipBinding.bind(view, null);
    }

    @Deprecated
    public static BigChipBinding bind(View view, Object component) {
        // ViewDataBinding.bind takes the component first and the view second, the reverse of this
        // method's parameters.
        return (BigChipBinding)ViewDataBinding.bind(component, view, R.layout.big_chip_layout);
    }

    public BigChipBinding(Object object, View view, int n, ImageView imageView, ConstraintLayout constraintLayout, FrameLayout frameLayout, TextView textView) {
        // object, view and n are passed unchanged to ViewDataBinding.
        super(object, view, n);
        this.ivChipIcon = imageView;
        this.lBigChip = constraintLayout;
        this.lChipMainText = frameLayout;
        this.tvChipSecondaryText = textView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setIconContentDescription(String iconContentDescription);

    public abstract void setIsMainTextBold(Boolean isMainTextBold);

    public abstract void setMainText(String mainText);

    public abstract void setSecondaryText(String secondaryText);

    public abstract void setSecondaryTextVisibleIf(Boolean secondaryTextVisibleIf);

    public Drawable getIcon() {
        return this.mIcon;
    }

    public String getIconContentDescription() {
        return this.mIconContentDescription;
    }

    public Boolean getIsMainTextBold() {
        return this.mIsMainTextBold;
    }

    public String getMainText() {
        return this.mMainText;
    }

    public String getSecondaryText() {
        return this.mSecondaryText;
    }

    public Boolean getSecondaryTextVisibleIf() {
        return this.mSecondaryTextVisibleIf;
    }
}
