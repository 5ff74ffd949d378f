/*
 * Binding mapper for a module with no layouts: lookups return null for any id and getLayoutId
 * gives 0 for any tag. The only dependency it reports is the base adapters mapper.
 */
package com.orange.omnis.library.analytics.catalog;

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
        // With LAYOUT_IDS empty, get yields 0 for every viewId, so this returns null before
        // touching the view, even a view with no tag.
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
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returning 0 tells the caller that no layout here matches the tag; 0 is never a valid
        // Android resource id.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are known here, so every id maps to null.
        return null;
    }
}
