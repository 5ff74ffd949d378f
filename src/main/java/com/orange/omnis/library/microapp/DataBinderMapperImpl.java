/*
 * Resolves three reply and rich card layouts to their binding classes, and maps their root tags
 * back to layout ids. getDataBinder turns a layout resource id into an index from 1 to 3 through
 * layoutIds, checks the root view's "layout/<name>_0" tag and builds the matching binding.
 * getLayoutId does the reverse, going from tag to resource id, so both methods must agree on the
 * same three tag strings.
 */
package com.orange.omnis.library.microapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.bindings.RepliesItemBindingImpl;
import app.ui.bindings.RepliesViewBindingImpl;
import app.ui.bindings.RichCardViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Maps this module's layouts to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values 1 to 3 select the switch cases, and 0 from a missed lookup sends the call to null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(com.orange.myorange.ocd.R.layout.replies_item, 1);
    layoutIds.put(com.orange.myorange.ocd.R.layout.replies_view, 2);
    layoutIds.put(com.orange.myorange.ocd.R.layout.rich_card_view, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: rich_card_view's id gives 3, so the tag must be "layout/rich_card_view_0"; a
    // different tag throws IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/replies_item_0".equals(tag)) {
            return new RepliesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replies_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/replies_view_0".equals(tag)) {
            return new RepliesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replies_view is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/rich_card_view_0".equals(tag)) {
            return new RichCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rich_card_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a root tag ("layout/<name>_0") back to its layout id; 0 for a layout of another module.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/replies_item_0": return com.orange.myorange.ocd.R.layout.replies_item;
      case "layout/replies_view_0": return com.orange.myorange.ocd.R.layout.replies_view;
      case "layout/rich_card_view_0": return com.orange.myorange.ocd.R.layout.rich_card_view;
      // For example, "layout/replies_view_0" returns the replies_view id, while a tag with another
      // suffix such as _1 falls to 0.
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No local id has a name in this module.
    return null;
  }
}
