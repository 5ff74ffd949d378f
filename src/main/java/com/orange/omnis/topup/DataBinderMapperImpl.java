/*
 * Maps a layout resource ID and its inflated root view to the generated binding for the topup base
 * activity layout, for the AndroidX data binding runtime. A static SparseIntArray turns the
 * resource ID into a small local index. getDataBinder checks the root view's tag against the one
 * expected tag string before it builds the binding. getLayoutId goes the other way, from tag to
 * resource ID. collectDependencies returns the mappers of other modules that handle layouts this
 * one does not know.
 */
package com.orange.omnis.topup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import topup.ui.base.TopupBaseActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index for topup_base_activity. It must be above zero, because SparseIntArray.get returns
   * 0 for an unknown key and both binders read 0 as "not this mapper's layout".
   */
  private static final int LAYOUT_TOPUPBASEACTIVITY = 1;

  /**
   * Resource ID to local index, filled once in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topup_base_activity, LAYOUT_TOPUPBASEACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout ID from another module gives 0 here, so the method skips the tag check and returns
    // null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout ID is known to be this mapper's, a missing tag is an error rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOPUPBASEACTIVITY: {
          // Only the _0 variant tag is accepted. Any other tag on a known layout throws instead of
          // falling through to null.
          if ("layout/topup_base_activity_0".equals(tag)) {
            return new TopupBaseActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for topup_base_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The switch below has no cases, so a known layout ID
      // with a tag still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten mappers are added. The capacity of 11 only sizes the backing array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.horizontal.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.domain.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.contact.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.contact.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.main.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // The exact tag gives the resource ID. Any other string, or null, gives 0, because equals on a
    // literal is false for null.
    return "layout/topup_base_activity_0".equals(tag) ? R.layout.topup_base_activity : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ID is resolved here: every input yields null.
    return null;
  }
}
