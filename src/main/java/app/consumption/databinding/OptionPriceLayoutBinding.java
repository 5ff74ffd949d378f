/*
 * Describes the price block of an option: a BalanceValueLayout for the amount and a text view for
 * the free label, both driven by one bindable Option. The option goes in through the abstract
 * setOption and comes back through getOption, which returns null until it is set. Static inflate
 * and bind overloads get the binding for option_price_layout through ViewDataBinding.
 * ConsumptionOptionSubscriptionActivityBinding holds one of these as its lPrice child.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.universe.care.domain.Option;

public abstract class OptionPriceLayoutBinding extends ViewDataBinding {

  @NonNull
  public final BalanceValueLayout lPrice;

  @NonNull
  public final TextView tvPriceFree;

  /**
   * Backs getOption and stays null until setOption is called.
   */
  @Bindable
  public Option mOption;

  /**
   * Both views are final and are supplied by the caller, already located in the inflated layout.
   */
  public OptionPriceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BalanceValueLayout lPrice, TextView tvPriceFree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lPrice = lPrice;
    this.tvPriceFree = tvPriceFree;
  }

  public abstract void setOption(@Nullable Option option);

  @Nullable
  public Option getOption() {
    return mOption;
  }

  @NonNull
  public static OptionPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OptionPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static OptionPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only because inflateInternal is given this binding's own layout id.
    return (OptionPriceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.option_price_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static OptionPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (OptionPriceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.option_price_layout, null, false, bindingComponent);
  }

  @Nullable
  public static OptionPriceLayoutBinding bind(@NonNull View view) {
    // Binds an existing view of this layout without a binding component.
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  public static OptionPriceLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent)
      {
    return (OptionPriceLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.option_price_layout);
  }
}
