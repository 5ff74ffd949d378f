/*
 * Gives typed access to the consumption_options_categories_fragment layout: a FrameLayout root and
 * a RecyclerView with id rv_categories. inflate always inflates without attaching and adds the
 * root to the parent itself only when asked. It then passes the root to bind, which looks up the
 * RecyclerView and fails with a NullPointerException naming the missing ID.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.ocd.R;

public final class ConsumptionCategoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCategories;

  private ConsumptionCategoriesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumptionCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumptionCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which bind then
    // casts to FrameLayout. If attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.consumption_options_categories_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumptionCategoriesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the error path, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.rv_categories;
      RecyclerView rvCategories = rootView.findViewById(id);
      if (rvCategories == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ConsumptionCategoriesFragmentBinding((FrameLayout) rootView, rvCategories);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // rv_categories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
