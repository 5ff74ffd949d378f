/*
 * Serves as the app's top-level data binding mapper. It declares no layouts itself: its id table
 * is empty, so both getDataBinder overloads return null for every id, getLayoutId returns 0 and
 * convertBrIdToString returns null. Its working part is collectDependencies, which returns one
 * mapper per module, from the base adapters through the balances, authentication, top-up, transfer
 * and universe modules. Lookups for layouts it does not hold can therefore be handed to those
 * modules' mappers.
 */
package com.orange.myorange;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Root binding mapper of the app; it declares no layouts of its own and gathers the mappers of all modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Size 0 and never filled, so get returns 0 for any layoutId and the tag checks below are
   * skipped.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 27 matches the 27 mappers added below, so the list does not grow while it is
    // filled.
    final ArrayList<DataBinderMapper> result = new ArrayList<>(27);
    // Both balances mappers are added here, and the horizontal mapper also lists the plain
    // balances mapper among its own dependencies, so the same module mapper can be reached twice.
    // Each add creates a new instance.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.horizontal.DataBinderMapperImpl());
    result.add(new com.orange.omnis.credittransfer.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.feature.file.logger.DataBinderMapperImpl());
    result.add(new com.orange.omnis.feature.file.logger.api.DataBinderMapperImpl());
    result.add(new com.orange.omnis.feature.rating.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.domain.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.ui.browser.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.ui.hack.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.ui.implicit.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.ui.mobileconnect.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.invoices.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.main.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.topup.DataBinderMapperImpl());
    result.add(new com.orange.omnis.topup.cynovo.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.transactionshistory.cynovo.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.transfer.cynovo.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
    result.add(new com.orange.omnis.universe.DataBinderMapperImpl());
    result.add(new com.orange.omnis.universe.ace.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.universe.care.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.universe.cynovo.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.universe.prospect.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // With the empty table this branch is never entered; in the horizontal mapper the same check
    // guards the tag comparison.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is touched.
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
    // This mapper declares no layouts, so no tag maps to a layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding resource ids are declared by this mapper.
    return null;
  }
}
