/*
 * Resolves this module's eight data-binding layouts to their binding classes. A layout resource id
 * is first turned into a local index from 1 to 8 through layoutIds. getDataBinder then checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * Layouts not in the table give null, and collectDependencies supplies the mappers of other
 * modules. The View[] overload, getLayoutId and convertBrIdToString build or resolve nothing and
 * return null or 0.
 */
package com.orange.omnis.universe.orangemoney.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.universe.dashboard.binding.ActivityBaseBindingImpl;
import app.universe.dashboard.binding.DashboardCardItemBindingImpl;
import app.universe.dashboard.binding.NoAccountCardItemBindingImpl;
import app.universe.dashboard.binding.SkeletonCardBindingImpl;
import app.universe.dashboard.binding.DashboardErrorBindingImpl;
import app.universe.dashboard.binding.DashboardFragmentBindingImpl;
import com.orange.omnis.universe.orangemoney.ui.databinding.NoAccountFragmentBindingImpl;
import com.orange.omnis.universe.orangemoney.ui.databinding.SkeletonFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding index used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    // These indices must match the switch cases in getDataBinder. 0 is not used because
    // SparseIntArray.get returns 0 for an id that was never put, which is how an unknown layout is
    // recognised.
    layoutIds.put(R.layout.om_universe_activity_base, 1);
    layoutIds.put(R.layout.om_universe_dashboard_card_item, 2);
    layoutIds.put(R.layout.om_universe_dashboard_card_no_account_item, 3);
    layoutIds.put(R.layout.om_universe_dashboard_card_skeleton, 4);
    layoutIds.put(R.layout.om_universe_dashboard_error_fragment, 5);
    layoutIds.put(R.layout.om_universe_dashboard_fragment, 6);
    layoutIds.put(R.layout.om_universe_dashboard_no_account_fragment, 7);
    layoutIds.put(R.layout.om_universe_dashboard_skeleton_fragment, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 14 equals the number of mappers added below. Adding a mapper only
    // makes the list grow.
    // Mappers not in the build (the wallet flows' own, the sign-in domain's, the contacts') are
    // registered by package in the root mapper as they compile.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // Each entry is the mapper of another module, whose own layouts are resolved there rather than
    // in this table.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.horizontal.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl());
    result.add(new com.orange.omnis.main.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
    result.add(new com.orange.omnis.universe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in layoutIds gives 0, which skips the switch and falls through to the final return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is needed to confirm which layout the view came from; without one the call throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1:{
            // Each case accepts only the _0 tag of its own layout, so a view inflated from a
            // different layout throws IllegalArgumentException instead of getting a binding of the
            // wrong class.
            if("layout/om_universe_activity_base_0".equals(tag)) {
              return new ActivityBaseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for om_universe_activity_base is invalid. Received: " + tag);
          }
          case  2:{
            // For example, R.layout.om_universe_dashboard_card_item maps to index 2. A root tagged
            // "layout/om_universe_dashboard_card_item_0" then yields a
            // DashboardCardItemBindingImpl, while any other tag throws.
            if("layout/om_universe_dashboard_card_item_0".equals(tag)) {
              return new DashboardCardItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for om_universe_dashboard_card_item is invalid. Received: " + tag);
          }
          case  3:{
            if("layout/om_universe_dashboard_card_no_account_item_0".equals(tag)) {
              return new NoAccountCardItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for om_universe_dashboard_card_no_account_item is invalid. Received: " + tag);
          }
          case  4:{
            if("layout/om_universe_dashboard_card_skeleton_0".equals(tag)) {
              return new SkeletonCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for om_universe_dashboard_card_skeleton is invalid. Received: " + tag);
          }
          case  5:{
            if("layout/om_universe_dashboard_error_fragment_0".equals(tag)) {
              return new DashboardErrorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for om_universe_dashboard_error_fragment is invalid. Received: " + tag);
          }
          case  6:{
            if("layout/om_universe_dashboard_fragment_0".equals(tag)) {
              return new DashboardFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for om_universe_dashboard_fragment is invalid. Received: " + tag);
          }
          case  7:{
            if("layout/om_universe_dashboard_no_account_fragment_0".equals(tag)) {
              return new NoAccountFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for om_universe_dashboard_no_account_fragment is invalid. Received: " + tag);
          }
          case  8:{
            if("layout/om_universe_dashboard_skeleton_fragment_0".equals(tag)) {
              // This is the last case. Because the table holds exactly indices 1 to 8, every
              // positive index reaches one of these returns or throws.
              return new SkeletonFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for om_universe_dashboard_skeleton_fragment is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // No views means nothing to bind.
    if(view == null || view.length == 0) {
      return null;
    } else {
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first view's tag is checked. Even when a tag is present, no binding is built
        // here and the method returns null.
        final Object tag = view[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // No tag-to-layout lookup is kept here; every tag gives 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable names are resolved; the result is always null.
    return null;
  }
}
