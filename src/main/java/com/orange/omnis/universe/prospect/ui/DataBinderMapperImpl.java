/*
 * Resolves the two prospect data-binding layouts to their binding classes. layoutIds turns a
 * layout resource id into index 1 or 2, and getDataBinder checks the root view's tag before
 * building DashboardCardProspectItemBindingImpl or ProspectFragmentBindingImpl. getLayoutId does
 * the reverse lookup from tag to resource id. collectDependencies lists the mappers of other
 * modules for layouts not covered here.
 */
package com.orange.omnis.universe.prospect.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.dashboard.databinding.DashboardCardProspectItemBindingImpl;
import app.dashboard.databinding.ProspectFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding index used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // These indices must match the cases in getDataBinder; an id that was never put reads back as
    // 0, meaning it is not handled here.
    layoutIds.put(R.layout.dashboard_card_prospect_item, 1);
    layoutIds.put(R.layout.prospect_fragment, 2);
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a tag back to its layout id; for example, "layout/prospect_fragment_0" gives
    // R.layout.prospect_fragment. Any other tag, including null, gives 0.
    if ("layout/dashboard_card_prospect_item_0".equals(tag)) {
      return R.layout.dashboard_card_prospect_item;
    }
    return "layout/prospect_fragment_0".equals(tag) ? R.layout.prospect_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.horizontal.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.domain.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
    result.add(new com.orange.omnis.universe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layout ids give 0 here and fall through to return null. A known id with an untagged
    // view throws, and a tag other than the layout's own "_0" tag throws IllegalArgumentException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1:{
            if("layout/dashboard_card_prospect_item_0".equals(tag)) {
              return new DashboardCardProspectItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dashboard_card_prospect_item is invalid. Received: " + tag);
          }
          case  2:{
            if("layout/prospect_fragment_0".equals(tag)) {
              return new ProspectFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for prospect_fragment is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    } else {
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first view's tag is checked. Even with a tag present, this overload builds no
        // binding and returns null.
        final Object tag = view[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
    }
  }
}
