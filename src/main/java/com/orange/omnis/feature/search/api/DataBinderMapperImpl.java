/*
 * Declares a data-binding mapper with no layouts of its own, so every binding lookup yields null.
 * Its part is collectDependencies, which returns four other mappers for the framework to consult.
 */
package com.orange.omnis.feature.search.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent this_, View view, int viewId) {
        // LAYOUT_IDS is empty, so get returns the SparseIntArray default of 0 for any id and this
        // branch returns null; the tag check below only matters once entries are added.
        if (LAYOUT_IDS.get(viewId) <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent this_, View[] views, int viewId) {
        if(views == null || views.length == 0) {
            return null;
        }
        if (LAYOUT_IDS.get(viewId) <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The four mappers are created by direct class reference, so each must be on the compile
        // classpath; a capacity of 4 matches the four adds.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.orange.omnis.library.authentication.domain.DataBinderMapperImpl());
        result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
        result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
        return result;
    }

  @Override
  public int getLayoutId(String tag) {
    // No layouts of its own.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
