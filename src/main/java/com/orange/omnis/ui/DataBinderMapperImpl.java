/*
 * Maps seven shared UI layouts to their generated binding classes and names the mappers of the
 * modules it depends on. A layout resource id goes through the static lookup to a local index from
 * 1 to 7, and the switch picks the case for that index. The root view's tag must equal
 * "layout/<name>_0" before the matching binding is constructed. Layout ids missing from the lookup
 * produce null, and getLayoutId and convertBrIdToString give 0 and null for every input.
 */
package com.orange.omnis.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.ui.binding2.ChipBindingImpl;
import app.ui.binding2.BottomsheetHeaderBindingImpl;
import app.ui.binding2.ExpandableItemBindingImpl;
import app.ui.binding2.GraphLegendBindingImpl;
import app.ui.binding2.ListHeaderBindingImpl;
import app.ui.binding2.MenuBottomSheetBindingImpl;
import app.ui.binding2.MenuItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices 1 to 7 must stay distinct, non-zero and equal to the switch cases, because
   * SparseIntArray.get returns 0 for an id it does not hold.
   */
  private static final int LAYOUT_BIGCHIPLAYOUT = 1;

  private static final int LAYOUT_BOTTOMSHEETHEADER = 2;

  private static final int LAYOUT_EXPANDABLEITEM = 3;

  private static final int LAYOUT_GRAPHLEGENDCOMPONENT = 4;

  private static final int LAYOUT_LISTHEADER = 5;

  private static final int LAYOUT_MENUBOTTOMSHEET = 6;

  private static final int LAYOUT_MENUITEM = 7;

  // Maps layout resource ids to this module's local layout indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each put pairs a resource id with a local index; a layout added here without a switch case
    // below passes the tag check and then returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.big_chip_layout, LAYOUT_BIGCHIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_header, LAYOUT_BOTTOMSHEETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_item, LAYOUT_EXPANDABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.graph_legend_component, LAYOUT_GRAPHLEGENDCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header, LAYOUT_LISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_bottom_sheet, LAYOUT_MENUBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item, LAYOUT_MENUITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.list_header reads 5, the tag must be "layout/list_header_0", and a
    // ListHeaderBindingImpl is returned; an unrelated id reads 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root view fails here, before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BIGCHIPLAYOUT: {
          // big_chip_layout is bound by ChipBindingImpl, so the class name does not follow the
          // layout name.
          if("layout/big_chip_layout_0".equals(tag)) {
            return new ChipBindingImpl(component, view);
          }
          // Every case throws on a tag mismatch, so a wrong tag never falls through to a later
          // case.
          throw new IllegalArgumentException("The tag for big_chip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETHEADER: {
          if("layout/bottomsheet_header_0".equals(tag)) {
            return new BottomsheetHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_header is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLEITEM: {
          if("layout/expandable_item_0".equals(tag)) {
            return new ExpandableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GRAPHLEGENDCOMPONENT: {
          if("layout/graph_legend_component_0".equals(tag)) {
            return new GraphLegendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for graph_legend_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTHEADER: {
          if("layout/list_header_0".equals(tag)) {
            return new ListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUBOTTOMSHEET: {
          if("layout/menu_bottom_sheet_0".equals(tag)) {
            return new MenuBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEM: {
          if("layout/menu_item_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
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
      // Only views[0] is inspected, and the method returns null whether or not the layout is
      // known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One of these dependencies is the ui.config mapper, whose lookup is empty and which adds only
    // the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.horizontal.DataBinderMapperImpl());
    result.add(new com.orange.omnis.feature.rating.ui.contract.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, even for the seven layouts registered above.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
