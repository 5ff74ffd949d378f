/*
 * Maps the single implicit-authentication fragment layout to its generated binding and lists eight
 * dependency mappers. getDataBinder turns the layout id into local index 1 through LAYOUT_IDS. It
 * then requires the root view's tag to be the matching _0 tag before building
 * ImplicitAuthenticationFragmentBindingImpl. getLayoutId goes from tag back to layout id, and
 * dependencies come from addByName, which skips classes it cannot load or construct.
 */
package com.orange.omnis.library.authentication.ui.implicit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.implicit.binding.ImplicitAuthenticationFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The index is 1 rather than 0 because LAYOUT_IDS.get answers 0 for ids it does not hold.
     */
    private static final int LAYOUT_IMPLICITAUTHENTICATIONFRAGMENT = 1;

    // Maps layout resource ids to the local binding indexes above.
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        LAYOUT_IDS.put(com.orange.myorange.ocd.R.layout.implicit_authentication_fragment, LAYOUT_IMPLICITAUTHENTICATIONFRAGMENT);
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent this_, View view, int viewId) {
        // Example: R.layout.implicit_authentication_fragment gives 1; a root view tagged
        // "layout/implicit_authentication_fragment_0" yields the binding, an untagged one throws
        // RuntimeException, and any other layout id returns null.
        int localizedLayoutId = LAYOUT_IDS.get(viewId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_IMPLICITAUTHENTICATIONFRAGMENT: {
                    if("layout/implicit_authentication_fragment_0".equals(tag)) {
                        return new ImplicitAuthenticationFragmentBindingImpl(this_, view);
                    }
                    // A tagged view whose tag is not the expected string is rejected, with the
                    // received tag in the message.
                    throw new IllegalArgumentException("The tag for implicit_authentication_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent this_, View[] views, int viewId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // The view-array form binds no layout: a known id with a tagged first view still returns
        // null.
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
        // There are eight names for a capacity of 8; any class not found leaves the list shorter.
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
    public int getLayoutId(String tag) {
        // Comparing with equals on the constant means a null or unknown tag falls through to 0.
        if ("layout/implicit_authentication_fragment_0".equals(tag)) {
            return com.orange.myorange.ocd.R.layout.implicit_authentication_fragment;
        }
        if ("layout/implicit_authentication_fragment_0".equals(tag)) {
            return com.orange.myorange.ocd.R.layout.implicit_authentication_fragment;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 66 alone maps to "viewModel".
        return localId == 66 ? "viewModel" : null;
    }

    /**
     * Adds the mapper of another module by class name, and skips it while that module is not in
     * the build (the root mapper registers module mappers the same way).
     */
    private static void addByName(List<DataBinderMapper> result, String className) {
        try {
            // Only ReflectiveOperationException is caught; a loaded class that is not a
            // DataBinderMapper fails the cast with an uncaught ClassCastException.
            result.add((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException ignored) {
            // not in the build
        }
    }
}
