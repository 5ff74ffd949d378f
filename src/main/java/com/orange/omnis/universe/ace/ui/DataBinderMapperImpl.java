/*
 * Resolves the data bindings for six catalog layouts, from catalog items and links to the page,
 * webview, fragment and dashboard card views, and lists the mappers of the modules it depends on.
 * getDataBinder translates a resource id into a local index from 1 to 6. It then requires the root
 * view's tag to equal the layout name plus "_0" and constructs that case's binding class; unknown
 * ids return null. getLayoutId works the other way, from the same tag string back to the resource
 * id, so the tag literals in both methods must stay in step.
 */
package com.orange.omnis.universe.ace.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import ace.catalog.item.binding.AceCatalogItemBindingImpl;
import ace.catalog.item.binding.AceCatalogItemLinkBindingImpl;
import ace.catalog.item.binding.AceCatalogPageActivityBindingImpl;
import ace.catalog.item.binding.CatalogItemWebviewBindingImpl;
import ace.catalog.item.binding.AceFragmentBindingImpl;
import ace.catalog.item.binding.CatalogCardBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices 1 to 6 equal the switch cases; none may be 0, because that is what the lookup returns
   * for an id it does not hold.
   */
  private static final int LAYOUT_ACECATALOGITEM = 1;

  private static final int LAYOUT_ACECATALOGITEMLINK = 2;

  private static final int LAYOUT_ACECATALOGPAGEACTIVITY = 3;

  private static final int LAYOUT_ACECATALOGITEMWEBVIEWACTIVITY = 4;

  private static final int LAYOUT_ACEFRAGMENT = 5;

  private static final int LAYOUT_DASHBOARDCARDACEITEM = 6;

  // Maps layout resource ids to this module's local layout indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Each entry here needs a matching switch case in getDataBinder and a matching tag in
    // getLayoutId; a layout added to only some of them resolves in one direction but not the
    // other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ace_catalog_item, LAYOUT_ACECATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ace_catalog_item_link, LAYOUT_ACECATALOGITEMLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ace_catalog_page_activity, LAYOUT_ACECATALOGPAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ace_catalogitem_webview_activity, LAYOUT_ACECATALOGITEMWEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ace_fragment, LAYOUT_ACEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_card_ace_item, LAYOUT_DASHBOARDCARDACEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.ace_fragment reads 5 and, with tag "layout/ace_fragment_0", yields an
    // AceFragmentBindingImpl; any id outside the six reads 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACECATALOGITEM: {
          if("layout/ace_catalog_item_0".equals(tag)) {
            return new AceCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ace_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACECATALOGITEMLINK: {
          if("layout/ace_catalog_item_link_0".equals(tag)) {
            return new AceCatalogItemLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ace_catalog_item_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACECATALOGPAGEACTIVITY: {
          if("layout/ace_catalog_page_activity_0".equals(tag)) {
            return new AceCatalogPageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ace_catalog_page_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACECATALOGITEMWEBVIEWACTIVITY: {
          if("layout/ace_catalogitem_webview_activity_0".equals(tag)) {
            // ace_catalogitem_webview_activity is bound by CatalogItemWebviewBindingImpl, whose
            // name does not follow the layout name.
            return new CatalogItemWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ace_catalogitem_webview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACEFRAGMENT: {
          if("layout/ace_fragment_0".equals(tag)) {
            return new AceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ace_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDCARDACEITEM: {
          if("layout/dashboard_card_ace_item_0".equals(tag)) {
            // dashboard_card_ace_item is built as CatalogCardBinding, the one case here whose
            // class has no Impl suffix.
            return new CatalogCardBinding(component, view);
          }
          // A mismatched tag throws, with the received value in the message, rather than falling
          // through to another layout.
          throw new IllegalArgumentException("The tag for dashboard_card_ace_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and this overload returns null for every input.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list ends with the universe mapper, which has no layouts and lists the shared UI, config
    // and analytics catalog mappers itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.horizontal.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
    result.add(new com.orange.omnis.universe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a root tag ("layout/<name>_0") back to its layout id; 0 for a layout of another module.
    if (tag == null) {
      return 0;
    }
    // The null guard above is required because a switch on a null String throws
    // NullPointerException.
    switch (tag) {
      // Example: "layout/ace_fragment_0" returns R.layout.ace_fragment, the same id that
      // getDataBinder maps to local index 5.
      case "layout/ace_catalog_item_0": return com.orange.myorange.ocd.R.layout.ace_catalog_item;
      case "layout/ace_catalog_item_link_0": return com.orange.myorange.ocd.R.layout.ace_catalog_item_link;
      case "layout/ace_catalog_page_activity_0": return com.orange.myorange.ocd.R.layout.ace_catalog_page_activity;
      case "layout/ace_catalogitem_webview_activity_0": return com.orange.myorange.ocd.R.layout.ace_catalogitem_webview_activity;
      case "layout/ace_fragment_0": return com.orange.myorange.ocd.R.layout.ace_fragment;
      case "layout/dashboard_card_ace_item_0": return com.orange.myorange.ocd.R.layout.dashboard_card_ace_item;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
