/*
 * Exposes the four views of one choose_number_list_item row as public fields: a number icon, a
 * chevron icon, a label text and a phone text. Static factories either inflate that row layout or
 * attach to a row view that was already inflated. Each one ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the layout id, which yields the concrete subclass. No variables are
 * declared, so callers fill the views themselves through these fields.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class ChooseNumberListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final ImageView numberIcon;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView numberPhone;

  /**
   * The subclass passes the views already cast and in this parameter order: chevron first, then
   * number icon, label and phone.
   */
  public ChooseNumberListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevronIcon, ImageView numberIcon, TextView numberLabel, TextView numberPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevronIcon = chevronIcon;
    this.numberIcon = numberIcon;
    this.numberLabel = numberLabel;
    this.numberPhone = numberPhone;
  }

  /**
   * Passes a null component; when attachToRoot is false, root only supplies layout parameters and
   * the row is not added to it.
   */
  @NonNull
  public static ChooseNumberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ChooseNumberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseNumberListItemBinding>inflateInternal(inflater,
        R.layout.choose_number_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row root is detached and has no container layout parameters.
   */
  @NonNull
  public static ChooseNumberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ChooseNumberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChooseNumberListItemBinding>inflateInternal(inflater,
        R.layout.choose_number_list_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from choose_number_list_item, since the lookup is
   * keyed by that layout id.
   */
  public static ChooseNumberListItemBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ChooseNumberListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChooseNumberListItemBinding) ViewDataBinding.bind(component, view,
        R.layout.choose_number_list_item);
  }
}
