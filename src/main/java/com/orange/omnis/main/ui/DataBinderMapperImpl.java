/*
 * Maps fifteen main-screen layouts to their bindings. Three parallel orders must agree: a position
 * i in LAYOUT_NAMES and in the static ids array is local id i + 1, and the switch in getDataBinder
 * uses the same numbers. The single-view getDataBinder checks the root tag against
 * "layout/<name>_0" before building the binding. The <merge> layout dashboard_account_merge goes
 * only through the View[] overload. getLayoutId runs the table backwards, from tag to resource id.
 */
package com.orange.omnis.main.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import java.util.ArrayList;
import java.util.List;

import app.about.databinding.AboutActivityBindingImpl;
import app.about.databinding.AboutWebviewActivityBindingImpl;
import app.about.databinding.DashboardAccountLoginBinding;
import app.about.databinding.DashboardBinding;
import app.about.databinding.LanguageBottomSheetBindingImpl;
import app.about.databinding.MessagesActivityBindingImpl;
import app.about.databinding.MessagingItemBindingImpl;
import app.about.databinding.PushNotificationItemBindingImpl;
import app.about.databinding.PushNotificationsFragmentBindingImpl;
import app.about.databinding.SettingsMenuBindingImpl;
import app.about.databinding.SideMenuFragmentBindingImpl;
import app.about.databinding.SplashFragmentBindingImpl;
import app.about.databinding.SupportActivityBindingImpl;
import app.about.databinding.ThirdPartyLibrariesActivityBindingImpl;
import app.about.databinding.ThirdPartyLibrariesBinding;

/**
 * Maps the main screens' layouts to their bindings (the module mapper the app's root mapper
 * lists as com.orange.omnis.main.ui). Ids not in the lookup return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Position fixes the local id: about_activity is 1 and third_party_library_item is 15. A new
   * layout needs the same position in ids and a matching case.
   */
  private static final String[] LAYOUT_NAMES = {
      "about_activity", "about_webview_activity", "dashboard_account_merge", "dashboard_fragment",
      "settings_language_bottomsheet", "messages_activity", "messaging_item", "push_notification_item",
      "push_notifications_fragment", "settings_activity", "side_menu_fragment", "splash_fragment",
      "support_activity", "third_party_libraries_activity", "third_party_library_item"};

  /**
   * Sized from the names so all fifteen entries fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUT_NAMES.length);

  static {
    int[] ids = {
        R.layout.about_activity, R.layout.about_webview_activity, R.layout.dashboard_account_merge,
        R.layout.dashboard_fragment, R.layout.settings_language_bottomsheet, R.layout.messages_activity,
        R.layout.messaging_item, R.layout.push_notification_item, R.layout.push_notifications_fragment,
        R.layout.settings_activity, R.layout.side_menu_fragment, R.layout.splash_fragment,
        R.layout.support_activity, R.layout.third_party_libraries_activity, R.layout.third_party_library_item};
    // Indices start at 1, because SparseIntArray.get returns 0 for an absent key.
    for (int i = 0; i < ids.length; i++) {
      // For example ids[2], dashboard_account_merge, is stored as 3.
      INTERNAL_LAYOUT_ID_LOOKUP.put(ids[i], i + 1);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids return before the view is touched, so a foreign layout needs no tag.
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The local id minus one indexes back into the names; for example 4 gives
    // "dashboard_fragment", and the root must then be tagged "layout/dashboard_fragment_0".
    String name = LAYOUT_NAMES[localizedLayoutId - 1];
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    switch (localizedLayoutId) {
      case 1: return new AboutActivityBindingImpl(component, view);
      case 2: return new AboutWebviewActivityBindingImpl(component, view);
      // Even with a valid tag, the merge layout is refused here; its binding is built only from
      // the array of root views.
      case 3: throw new IllegalArgumentException("dashboard_account_merge has several root views");
      case 4: return new DashboardBinding(component, view);
      case 5: return new LanguageBottomSheetBindingImpl(component, view);
      case 6: return new MessagesActivityBindingImpl(component, view);
      case 7: return new MessagingItemBindingImpl(component, view);
      case 8: return new PushNotificationItemBindingImpl(component, view);
      case 9: return new PushNotificationsFragmentBindingImpl(component, view);
      case 10: return new SettingsMenuBindingImpl(component, view);
      case 11: return new SideMenuFragmentBindingImpl(component, view);
      case 12: return new SplashFragmentBindingImpl(component, view);
      case 13: return new SupportActivityBindingImpl(component, view);
      case 14: return new ThirdPartyLibrariesActivityBindingImpl(component, view);
      // Only 15 reaches default, since ids of 0 or less returned earlier and 1 to 14 have their
      // own cases.
      default: return new ThirdPartyLibrariesBinding(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // dashboard_account_merge is a <merge> layout: its root views come as one array.
    if (layoutId == R.layout.dashboard_account_merge) {
      // Only the presence of the first root's tag is checked, not its value.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return new DashboardAccountLoginBinding(component, views);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to no layout.
    if (tag == null) {
      return 0;
    }
    for (int i = 0; i < LAYOUT_NAMES.length; i++) {
      if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
        // indexOfValue scans linearly for the entry whose local id is i + 1; for example
        // "layout/splash_fragment_0" matches at i = 11, finds value 12 and returns
        // R.layout.splash_fragment.
        int index = INTERNAL_LAYOUT_ID_LOOKUP.indexOfValue(i + 1);
        // A value not found answers 0, the same as an unknown tag.
        return index < 0 ? 0 : INTERNAL_LAYOUT_ID_LOOKUP.keyAt(index);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are named here; every id answers null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is listed as a dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
