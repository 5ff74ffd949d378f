/*
 * Maps a layout resource ID and its root view to one of two generated bindings: the base activity
 * layout or the deep-link layout. A static SparseIntArray gives each resource ID a local index.
 * getDataBinder then accepts only the _0 tag of that layout before constructing the binding.
 * getLayoutId reverses tag to resource ID. collectDependencies returns the mappers of other
 * modules for layouts outside these two.
 */
package com.orange.omnis.topup.cynovo.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.topup.om.ui.databinding.TopupOMActivityBaseBindingImpl;
import app.topup.om.ui.databinding.TopupOMLayoutDeepLinkBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, because SparseIntArray.get returns 0 for a missing key, which means
   * "not this mapper's layout".
   */
  private static final int LAYOUT_TOPUPOMACTIVITYBASE = 1;

  private static final int LAYOUT_TOPUPOMLAYOUTDEEPLINK = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topup_om_activity_base, LAYOUT_TOPUPOMACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topup_om_layout_deep_link, LAYOUT_TOPUPOMLAYOUTDEEPLINK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource ID outside the two registered layouts gives 0, which skips the tag check and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's _0 tag. For example, the deep-link layout ID with
      // the base-activity tag maps to index 2, fails the equals check, and throws an
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_TOPUPOMACTIVITYBASE: {
          if ("layout/topup_om_activity_base_0".equals(tag)) {
            return new TopupOMActivityBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for topup_om_activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPUPOMLAYOUTDEEPLINK: {
          if ("layout/topup_om_layout_deep_link_0".equals(tag)) {
            return new TopupOMLayoutDeepLinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for topup_om_layout_deep_link is invalid. Received: " + tag);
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
      // Only the first view's tag is checked. With an empty switch, a known layout ID always ends
      // in null after that check.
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
    // Eight mappers are added. The capacity of 11 only sizes the backing array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.horizontal.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.domain.DataBinderMapperImpl());
    result.add(new com.orange.omnis.main.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Each tag is compared exactly. An unknown tag or null returns 0.
    if ("layout/topup_om_activity_base_0".equals(tag)) return R.layout.topup_om_activity_base;
    return "layout/topup_om_layout_deep_link_0".equals(tag) ? R.layout.topup_om_layout_deep_link : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every BR ID yields null here.
    return null;
  }
}
