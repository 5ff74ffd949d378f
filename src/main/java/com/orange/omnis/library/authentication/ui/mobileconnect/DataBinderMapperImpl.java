/*
 * Resolves the mobile connect activity layout to its binding class and gathers the binder mappers
 * of the modules it depends on. getDataBinder translates a layout resource id through layoutIds
 * into a small local index, checks the root view's tag against the expected "layout/<name>_0"
 * string, and only then builds the binding. collectDependencies loads each dependency mapper by
 * class name, so any that cannot be loaded are left out of the list.
 */
package com.orange.omnis.library.authentication.ui.mobileconnect;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.mobileconnect.binding.MobileConnectActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Maps this module's layouts to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id. Values start at 1 because SparseIntArray.get yields 0 for a
   * missing key, and the lookups read 0 as "not this module's layout".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(com.orange.myorange.ocd.R.layout.mobile_connect_activity, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    addByName(result, "androidx.databinding.library.baseAdapters.DataBinderMapperImpl");
    addByName(result, "com.orange.library.balances.DataBinderMapperImpl");
    addByName(result, "com.orange.library.balances.horizontal.DataBinderMapperImpl");
    addByName(result, "com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl");
    addByName(result, "com.orange.omnis.library.authentication.DataBinderMapperImpl");
    addByName(result, "com.orange.omnis.library.authentication.domain.DataBinderMapperImpl");
    addByName(result, "com.orange.omnis.ui.DataBinderMapperImpl");
    addByName(result, "com.orange.omnis.ui.config.DataBinderMapperImpl");
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the mobile_connect_activity id gives 1 and enters the switch, while any other
    // id gives 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/mobile_connect_activity_0".equals(tag)) {
            return new MobileConnectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_connect_activity is invalid. Received: " + tag);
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
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and this overload returns null after the check for
      // every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/mobile_connect_activity_0".equals(tag)) {
            return com.orange.myorange.ocd.R.layout.mobile_connect_activity;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only local id 66 has a name here; every other id yields null.
        return localId == 66 ? "viewModel" : null;
    }

    /**
     * Adds the mapper of another module by class name, and skips it while that module is not in
     * the build (the root mapper registers module mappers the same way).
     */
    private static void addByName(List<DataBinderMapper> result, String className) {
        try {
            // getDeclaredConstructor() needs a no-arg constructor. An exception thrown inside that
            // constructor arrives wrapped in InvocationTargetException and is skipped as well. A
            // loaded class that is not a DataBinderMapper throws ClassCastException, which is not
            // caught.
            result.add((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException ignored) {
            // not in the build
        }
    }
}
