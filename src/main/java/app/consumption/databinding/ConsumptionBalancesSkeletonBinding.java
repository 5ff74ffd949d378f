/*
 * Binds the three skeleton placeholder frames of a merged layout into typed fields. `bind` looks
 * up each frame by id in a fixed order and stops at the first one it cannot find. That missing id
 * is turned into its resource name and thrown in a `NullPointerException`. `inflate` merges the
 * layout straight into the given parent and then binds that parent, so the parent becomes the root
 * returned by `getRoot`.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.ocd.R;

import java.util.Objects;

public final class ConsumptionBalancesSkeletonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout lSkeleton1;

  @NonNull
  public final FrameLayout lSkeleton2;

  @NonNull
  public final FrameLayout lSkeleton3;

  private ConsumptionBalancesSkeletonBinding(@NonNull View rootView,
      @NonNull FrameLayout lSkeleton1, @NonNull FrameLayout lSkeleton2,
      @NonNull FrameLayout lSkeleton3) {
    this.rootView = rootView;
    this.lSkeleton1 = lSkeleton1;
    this.lSkeleton2 = lSkeleton2;
    this.lSkeleton3 = lSkeleton3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumptionBalancesSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path below. `id` always
    // holds the id that was being looked up, so the message names the first missing view. For
    // example, if frames 1 and 2 exist but frame 3 does not, the message names `l_skeleton_3`.
    missingId: {
      id = R.id.l_skeleton_1;
      FrameLayout lSkeleton1 = rootView.findViewById(R.id.l_skeleton_1);
      if (lSkeleton1 == null) {
        break missingId;
      }

      id = R.id.l_skeleton_2;
      FrameLayout lSkeleton2 = rootView.findViewById(R.id.l_skeleton_2);
      if (lSkeleton2 == null) {
        break missingId;
      }

      id = R.id.l_skeleton_3;
      FrameLayout lSkeleton3 = rootView.findViewById(R.id.l_skeleton_3);
      if (lSkeleton3 == null) {
        break missingId;
      }

      return new ConsumptionBalancesSkeletonBinding(rootView, lSkeleton1, lSkeleton2, lSkeleton3);
    }
    // Resolving the resource name needs the id to exist in the app's resources, which holds
    // because it comes from `R.id`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConsumptionBalancesSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a parent is required to receive its children.
    Objects.requireNonNull(parent, "parent");
    // The children are attached directly to `parent`, so the parent itself is bound and kept as
    // the root view.
    inflater.inflate(R.layout.consumption_balances_skeleton_merge, parent);
    return bind(parent);
  }
}
