/*
 * Binds the push notifications screen layout by plain view lookup: the root must be a LinearLayout
 * that holds a FrameLayout with id l_fragment_container, which becomes the container reference.
 * Every inflate path ends in bind, so a layout without that view fails when the binding is created
 * rather than later.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.ocd.R;

public final class PushNotificationsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lFragmentContainer;

  private PushNotificationsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lFragmentContainer) {
    this.rootView = rootView;
    this.lFragmentContainer = lFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root itself, not the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.push_notifications_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: breaking out of it skips the return and falls through to the error that
    // names the missing id.
    missingId: {
      id = R.id.l_fragment_container;
      FrameLayout lFragmentContainer = rootView.findViewById(id);
      if (lFragmentContainer == null) {
        break missingId;
      }

      // Casts the root, so a root of another type throws ClassCastException.
      return new PushNotificationsActivityBinding((LinearLayout) rootView, lFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
