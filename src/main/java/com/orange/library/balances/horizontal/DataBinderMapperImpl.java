/*
 * Turns inflated horizontal balance views into their binding objects. A static table maps three
 * layout resource ids to local codes 1 to 3. getDataBinder looks up the code, requires the view's
 * tag to equal the expected layout tag, and builds the matching binding; unknown layouts give
 * null. collectDependencies lists the mappers of the modules these layouts can draw on.
 */
package com.orange.library.balances.horizontal;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.balance.databinding.BalanceItemBinding;
import app.balance.databinding.BalanceListBinding;
import app.balance.databinding.BalanceValueBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the horizontal balance layouts of this module to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for absent keys, and the > 0
   * checks below treat 0 as a layout this mapper does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.horizontal_balance_detail_item, 1);
    layoutIds.put(R.layout.horizontal_balance_item, 2);
    layoutIds.put(R.layout.horizontal_balances_detail_component, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added, including the plain balances mapper.
    final ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.horizontal_balance_item gives code 2. A tag of
      // layout/horizontal_balance_item_0 then yields a BalanceValueBinding, while any other tag
      // throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  1:
          if ("layout/horizontal_balance_detail_item_0".equals(tag)) {
            return new BalanceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_balance_detail_item is invalid. Received: " + tag);
        case  2:
          if ("layout/horizontal_balance_item_0".equals(tag)) {
            return new BalanceValueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_balance_item is invalid. Received: " + tag);
        case  3:
          if ("layout/horizontal_balances_detail_component_0".equals(tag)) {
            return new BalanceListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_balances_detail_component is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked. Even for a known layout this overload returns null,
    // since no case here builds a binding from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Layouts are found through their ids; no tag lookup.
    return 0;
  }
}
