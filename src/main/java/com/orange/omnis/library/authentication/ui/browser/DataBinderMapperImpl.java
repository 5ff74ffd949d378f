/*
 * Binding mapper without layouts whose work is collectDependencies: it names nine module mappers
 * and, through addByName, creates each one present in the listed order. Both getDataBinder
 * overloads return null for every view id because the layout map is empty. getLayoutId returns 0,
 * and convertBrIdToString knows only id 66.
 */
package com.orange.omnis.library.authentication.ui.browser;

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
        // SparseIntArray.get returns 0 for an absent key, which the <= 0 test treats as "not this
        // mapper's layout".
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
        // Guards the views[0] read below against a null or empty array.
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
        // There are nine names for a capacity of 9; each class that is absent leaves the list one
        // shorter, for example 7 entries if two modules are not in the build.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        addByName(result, "androidx.databinding.library.baseAdapters.DataBinderMapperImpl");
        addByName(result, "com.orange.library.balances.DataBinderMapperImpl");
        addByName(result, "com.orange.library.balances.horizontal.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.library.authentication.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.library.authentication.domain.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.main.ui.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.ui.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.ui.config.DataBinderMapperImpl");
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Local id 66 is the only one named; every other id returns null.
        return localId == 66 ? "viewModel" : null;
    }

    /**
     * Adds the mapper of another module by class name, and skips it while that module is not in
     * the build (the root mapper registers module mappers the same way).
     */
    private static void addByName(List<DataBinderMapper> result, String className) {
        try {
            // Each class needs a no-arg constructor that newInstance can call; a failure to look
            // up or construct it is caught as a ReflectiveOperationException, and that mapper is
            // skipped.
            result.add((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException ignored) {
            // not in the build
        }
    }
}
