/*
 * Holds typed references to a category row's chevron icon, container and name text, plus a
 * bindable category string. Every inflate and bind overload resolves to the
 * consumption_option_category_item layout through the data binding library; the overloads without
 * a component pass the library's default one. setCategory is left to subclasses, and getCategory
 * reads the stored field directly.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class ConsumptionOptionCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ConstraintLayout lConsumptionOptionCategoryItem;

  @NonNull
  public final TextView tvName;

  /**
   * Null until a category is assigned. ConsumptionOptionCategoryItemBindingImpl shows a fallback
   * label for an empty string here instead of blank text.
   */
  @Bindable
  public String mCategory;

  public ConsumptionOptionCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChevron,
      ConstraintLayout lConsumptionOptionCategoryItem, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChevron = ivChevron;
    this.lConsumptionOptionCategoryItem = lConsumptionOptionCategoryItem;
    this.tvName = tvName;
  }

  public abstract void setCategory(@Nullable String category);

  @Nullable
  public String getCategory() {
    return mCategory;
  }

  /**
   * When root is non-null it supplies layout parameters for the inflated row, and attachToRoot
   * decides whether the row is also added to it.
   */
  @NonNull
  public static ConsumptionOptionCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionOptionCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConsumptionOptionCategoryItemBinding>inflateInternal(inflater, R.layout.consumption_option_category_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the row unattached.
   */
  @NonNull
  public static ConsumptionOptionCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionOptionCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConsumptionOptionCategoryItemBinding>inflateInternal(inflater, R.layout.consumption_option_category_item, null, false, component);
  }

  /**
   * Wraps an existing row view. The cast in the two-argument form expects the view to have been
   * inflated from this same layout.
   */
  public static ConsumptionOptionCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionOptionCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConsumptionOptionCategoryItemBinding)bind(component, view, R.layout.consumption_option_category_item);
  }
}
