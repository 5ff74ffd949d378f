/*
 * Holds direct references to the scroll view and the two constraint layouts of the invoices chart
 * layout, without any bound variables. inflate always inflates detached, optionally adds the root
 * to the parent, and then goes through bind. bind looks up each required view by id and builds the
 * instance, or throws if any view is absent.
 */
package app.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.orange.myorange.ocd.R;

@SuppressWarnings("all")
public final class InvoicesChartComponentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvGraph;

  @NonNull
  public final ConstraintLayout lBackground;

  @NonNull
  public final ConstraintLayout lGraph;

  private InvoicesChartComponentBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView hsvGraph, @NonNull ConstraintLayout lBackground,
      @NonNull ConstraintLayout lGraph) {
    this.rootView = rootView;
    this.hsvGraph = hsvGraph;
    this.lBackground = lBackground;
    this.lGraph = lGraph;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicesChartComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards makes the returned root the
    // inflated FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.invoices_chart_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesChartComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view for the error message.
    missingId: {
      id = R.id.hsv_graph;
      HorizontalScrollView hsvGraph = rootView.findViewById(id);
      if (hsvGraph == null) {
        break missingId;
      }

      id = R.id.l_background;
      ConstraintLayout lBackground = rootView.findViewById(id);
      if (lBackground == null) {
        break missingId;
      }

      id = R.id.l_graph;
      ConstraintLayout lGraph = rootView.findViewById(id);
      if (lGraph == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new InvoicesChartComponentBinding((FrameLayout) rootView, hsvGraph, lBackground,
          lGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
