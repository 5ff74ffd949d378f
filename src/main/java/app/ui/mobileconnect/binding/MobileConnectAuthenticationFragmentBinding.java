/*
 * View binding for the mobile_connect_authentication_fragment layout, built without data binding.
 * It inflates the layout, finds the start button and two text views by id, and throws when any of
 * them is absent. The root view must be a LinearLayout, or the cast in bind throws
 * ClassCastException.
 */
package app.ui.mobileconnect.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.myorange.ocd.R;

import androidx.viewbinding.ViewBinding;

public final class MobileConnectAuthenticationFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btAuthenticationStart;

  public final TextView tvInfo;

  public final TextView tvTitle;

  private MobileConnectAuthenticationFragmentBinding(LinearLayout rootView,
      Button btAuthenticationStart, TextView tvInfo, TextView tvTitle) {
    this.rootView = rootView;
    this.btAuthenticationStart = btAuthenticationStart;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MobileConnectAuthenticationFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MobileConnectAuthenticationFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mobile_connect_authentication_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MobileConnectAuthenticationFragmentBinding bind(View rootView) {
    int id;
    // id holds the id currently being looked up, so after a break it names the first missing view;
    // the views are checked in the order button, info, title.
    missingId: {
      id = R.id.bt_authentication_start;
      Button btAuthenticationStart = rootView.findViewById(id);
      if (btAuthenticationStart == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MobileConnectAuthenticationFragmentBinding((LinearLayout) rootView,
          btAuthenticationStart, tvInfo, tvTitle);
    }
    // For example, if tv_info is absent, the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
