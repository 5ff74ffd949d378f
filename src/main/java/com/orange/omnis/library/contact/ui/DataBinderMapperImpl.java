/*
 * Resolves four contact layouts to their binding classes: the number chooser bottom sheet, its
 * list items, the contact list fragment and its items. getDataBinder turns a layout resource id
 * into a local index from 1 to 4 through layoutIds, checks the root view's tag for the matching
 * "layout/<name>_0" string, and then constructs that binding. collectDependencies lists the base
 * adapters mapper and the shared ui mapper, both built directly.
 */
package com.orange.omnis.library.contact.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.contact.binding.ChooseNumberBottomSheetBindingImpl;
import app.contact.binding.ChooseNumberListItemBindingImpl;
import app.contact.binding.ContactListFragmentBindingImpl;
import app.contact.binding.ContactListItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Maps this module's layouts to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 4 for four entries. Indexes 1 to 4 pick the switch case, and 0 from a missed lookup
   * means the id belongs to another module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(com.orange.myorange.ocd.R.layout.choose_number_bottomsheet, 1);
    layoutIds.put(com.orange.myorange.ocd.R.layout.choose_number_list_item, 2);
    layoutIds.put(com.orange.myorange.ocd.R.layout.contact_list_fragment, 3);
    layoutIds.put(com.orange.myorange.ocd.R.layout.contact_list_item, 4);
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
    // Example: contact_list_item's resource id maps to 4, so case 4 requires the tag
    // "layout/contact_list_item_0". An unknown id maps to 0 and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A known id with a wrong tag throws rather than returning null, so a caller never
          // receives a binding for a mismatched root.
          if ("layout/choose_number_bottomsheet_0".equals(tag)) {
            return new ChooseNumberBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_number_bottomsheet is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/choose_number_list_item_0".equals(tag)) {
            return new ChooseNumberListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_number_list_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/contact_list_fragment_0".equals(tag)) {
            return new ContactListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_list_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/contact_list_item_0".equals(tag)) {
            return new ContactListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the method returns null whether or not the id is
      // known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layout of this module is included by tag, so no tag resolves here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
