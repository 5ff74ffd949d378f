/*
 * Resolves the data binding for the single bound layout of this module, transfer_om_activity_base,
 * and names the mappers of the modules it depends on. getDataBinder turns a layout resource id
 * into a local index through the static lookup. For a known index, the root view's tag must equal
 * the expected tag string before a TransferOMBaseBindingImpl is built on that view. Unknown layout
 * ids give null, which leaves them to the other mappers the framework consults.
 */
package com.orange.omnis.transfer.cynovo.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import transfer.cynovo.ui.databinding.TransferOMBaseBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_TRANSFEROMBASEACTIVITY = 1;

  // Maps layout resource ids to this module's local layout indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_om_activity_base, LAYOUT_TRANSFEROMBASEACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.transfer_om_activity_base reads 1 and enters the switch; any other id
    // reads 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TRANSFEROMBASEACTIVITY: {
          // The tag's value is compared, not just its presence, so a view tagged for another
          // layout throws instead of getting a binding for the wrong view tree.
          if("layout/transfer_om_activity_base_0".equals(tag)) {
            return new TransferOMBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transfer_om_activity_base is invalid. Received: " + tag);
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
      // Only the first view's tag is checked, and this overload returns null even for the known
      // layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.horizontal.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.domain.DataBinderMapperImpl());
    result.add(new com.orange.omnis.main.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the literal means a null tag yields 0 rather than an exception.
    return "layout/transfer_om_activity_base_0".equals(tag) ? R.layout.transfer_om_activity_base : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
