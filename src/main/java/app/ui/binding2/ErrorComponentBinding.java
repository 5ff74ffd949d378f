/*
 * Holds direct references to the views of the error_component layout: a LinearLayout root with an
 * error icon, a close icon and an error text. inflate builds the layout and passes the new root to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * cannot find. The root also serves as lError, so getRoot() and lError return the same view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.ocd.R;

public final class ErrorComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivErrorClose;

  @NonNull
  public final LinearLayout lError;

  @NonNull
  public final TextView tvError;

  private ErrorComponentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivError,
      @NonNull ImageView ivErrorClose, @NonNull LinearLayout lError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.ivErrorClose = ivErrorClose;
    this.lError = lError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind sees the layout's own root; attaching is done
    // separately, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.error_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorComponentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_error_close;
      ImageView ivErrorClose = rootView.findViewById(id);
      if (ivErrorClose == null) {
        break missingId;
      }

      // The root view itself is lError, so it is not looked up; this cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout lError = (LinearLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new ErrorComponentBinding((LinearLayout) rootView, ivError, ivErrorClose, lError,
          tvError);
    }
    // id still holds the last id looked up, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
