/*
 * Exposes the two views of the choose_number_bottomsheet layout, a ListView and its title
 * TextView, as public fields. Static factories create the binding either by inflating that layout
 * or by attaching to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the data
 * binding library then returns the concrete subclass. Callers use the returned object only to
 * reach the two views.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class ChooseNumberBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ListView chooseNumberList;

  @NonNull
  public final TextView chooseNumberTitle;

  /**
   * Receives views that the subclass has already located; the base constructor records the
   * component, the root and the number of observed fields.
   */
  public ChooseNumberBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView chooseNumberList, TextView chooseNumberTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseNumberList = chooseNumberList;
    this.chooseNumberTitle = chooseNumberTitle;
  }

  /**
   * Passes a null component; attachToRoot true adds the new tree to root, while false only uses
   * root to build layout parameters.
   */
  @NonNull
  public static ChooseNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ChooseNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseNumberBottomSheetBinding>inflateInternal(inflater, R.layout.choose_number_bottomsheet,
        root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ChooseNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ChooseNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChooseNumberBottomSheetBinding>inflateInternal(inflater,
        R.layout.choose_number_bottomsheet, null, false, component);
  }

  /**
   * The view must hold a tree inflated from choose_number_bottomsheet, because the lookup is keyed
   * by that layout id.
   */
  public static ChooseNumberBottomSheetBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ChooseNumberBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChooseNumberBottomSheetBinding) ViewDataBinding.bind(component, view,
        R.layout.choose_number_bottomsheet);
  }
}
