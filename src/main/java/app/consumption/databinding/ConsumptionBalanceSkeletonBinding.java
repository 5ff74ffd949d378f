/*
 * Inflates a placeholder layout of four image views straight into a caller's container and holds
 * typed references to them. inflate adds the layout's children to parent and then binds parent
 * itself, so getRoot returns that container rather than a new view. bind only searches the root it
 * is given, so the views must already be inside it. It checks the four ids in a fixed order and
 * throws on the first one that is absent.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.ocd.R;

import java.util.Objects;

public final class ConsumptionBalanceSkeletonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBalancesDateSkeleton;

  @NonNull
  public final ImageView ivBalancesTitleSkeleton;

  @NonNull
  public final ImageView ivMainBalanceGaugeSkeleton;

  @NonNull
  public final ImageView ivMainBalanceValueSkeleton;

  private ConsumptionBalanceSkeletonBinding(@NonNull View rootView,
      @NonNull ImageView ivBalancesDateSkeleton, @NonNull ImageView ivBalancesTitleSkeleton,
      @NonNull ImageView ivMainBalanceGaugeSkeleton,
      @NonNull ImageView ivMainBalanceValueSkeleton) {
    this.rootView = rootView;
    this.ivBalancesDateSkeleton = ivBalancesDateSkeleton;
    this.ivBalancesTitleSkeleton = ivBalancesTitleSkeleton;
    this.ivMainBalanceGaugeSkeleton = ivMainBalanceGaugeSkeleton;
    this.ivMainBalanceValueSkeleton = ivMainBalanceValueSkeleton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumptionBalanceSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own and cannot be inflated without a parent, so a null
    // parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.consumption_balance_main_skeleton_merge, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsumptionBalanceSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break, id names the view that was not
    // found. The labeled block lets all four checks share one error path.
    missingId: {
      id = R.id.iv_balances_date_skeleton;
      ImageView ivBalancesDateSkeleton = rootView.findViewById(id);
      if (ivBalancesDateSkeleton == null) {
        break missingId;
      }

      id = R.id.iv_balances_title_skeleton;
      ImageView ivBalancesTitleSkeleton = rootView.findViewById(id);
      if (ivBalancesTitleSkeleton == null) {
        break missingId;
      }

      id = R.id.iv_main_balance_gauge_skeleton;
      ImageView ivMainBalanceGaugeSkeleton = rootView.findViewById(id);
      if (ivMainBalanceGaugeSkeleton == null) {
        break missingId;
      }

      id = R.id.iv_main_balance_value_skeleton;
      ImageView ivMainBalanceValueSkeleton = rootView.findViewById(id);
      if (ivMainBalanceValueSkeleton == null) {
        break missingId;
      }

      return new ConsumptionBalanceSkeletonBinding(rootView, ivBalancesDateSkeleton,
          ivBalancesTitleSkeleton, ivMainBalanceGaugeSkeleton, ivMainBalanceValueSkeleton);
    }
    // Example: if the gauge view is absent, the date and title lookups succeed, id holds
    // iv_main_balance_gauge_skeleton, and the exception text ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
