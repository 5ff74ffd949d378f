/*
 * Supplies the Android data binding runtime with a mapper for a module that has no layouts of its
 * own; it points to the mappers of three other modules through collectDependencies instead. With
 * its layout table as initialized, the binder lookups find no entry and return null, getLayoutId
 * returns 0 and convertBrIdToString returns null.
 */
package com.orange.omnis.universe.im.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        final int size = 0;
        // The table is created empty. SparseIntArray.get returns 0 for a missing key, so the > 0
        // checks below fail for every id unless entries are added.
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(size);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The data binding runtime consults these three mappers for layouts this one cannot bind.
        // The list capacity of 3 matches the number of entries added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.orange.omnis.library.microapp.DataBinderMapperImpl());
        result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a mapped layout requires a tagged root view. Unmapped ids fall through to null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is touched.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This module has no layouts of its own.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding ids are known here, so every id maps to null.
        return null;
    }
}
