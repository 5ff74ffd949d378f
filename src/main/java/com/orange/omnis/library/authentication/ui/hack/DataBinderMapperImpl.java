/*
 * Maps two layouts, an authentication fragment and an enter-number bottom sheet, to their
 * generated binding classes and lists dependency mappers. The static block sets up LAYOUT_IDS,
 * which first translates a layout id to a local index. getDataBinder then checks the root view's
 * tag for that index and builds the binding, while getLayoutId maps a tag back to its layout id.
 * Dependencies are created by class name, so mappers of absent modules are left out.
 */
package com.orange.omnis.library.authentication.ui.hack;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.authentication.number.AuthenticationFragmentBindingImpl;
import app.authentication.number.EnterNumberBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indexes 1 and 2 stay above 0, the value SparseIntArray returns for an unknown key, which
     * getDataBinder reads as "no layout here".
     */
    private static final int LAYOUT_HACKAUTHENTICATIONFRAGMENT = 1;

    private static final int LAYOUT_HACKENTERNUMBERBOTTOMSHEET = 2;

    // Maps layout resource ids to the local binding indexes above.
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    static {
        // These entries are put in the static initializer, so the map is complete before any
        // getDataBinder call reads it.
        LAYOUT_IDS.put(com.orange.myorange.ocd.R.layout.hack_authentication_fragment, LAYOUT_HACKAUTHENTICATIONFRAGMENT);
        LAYOUT_IDS.put(com.orange.myorange.ocd.R.layout.hack_enter_number_bottom_sheet, LAYOUT_HACKENTERNUMBERBOTTOMSHEET);
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent this_, View view, int viewId) {
        // Example: R.layout.hack_enter_number_bottom_sheet gives 2; the tag
        // "layout/hack_enter_number_bottom_sheet_0" then yields an
        // EnterNumberBottomSheetBindingImpl, while that layout with any other non-null tag throws
        // IllegalArgumentException.
        int localizedLayoutId = LAYOUT_IDS.get(viewId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_HACKAUTHENTICATIONFRAGMENT: {
                    if("layout/hack_authentication_fragment_0".equals(tag)) {
                        return new AuthenticationFragmentBindingImpl(this_, view);
                    }
                    // Reached when the layout id is known but the tag has some other form, such as
                    // another layout's tag.
                    throw new IllegalArgumentException("The tag for hack_authentication_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_HACKENTERNUMBERBOTTOMSHEET: {
                    if("layout/hack_enter_number_bottom_sheet_0".equals(tag)) {
                        return new EnterNumberBottomSheetBindingImpl(this_, view);
                    }
                    throw new IllegalArgumentException("The tag for hack_enter_number_bottom_sheet is invalid. Received: " + tag);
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
        // Neither layout is bound from a view array: a known id returns null once the first view's
        // tag is present.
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
        // There are seven names for a capacity of 7; the order of addition is the order of the
        // returned list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        addByName(result, "androidx.databinding.library.baseAdapters.DataBinderMapperImpl");
        addByName(result, "com.orange.library.balances.DataBinderMapperImpl");
        addByName(result, "com.orange.library.balances.horizontal.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.library.authentication.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.library.authentication.domain.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.ui.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.ui.config.DataBinderMapperImpl");
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags are compared with equals on constant strings, so a null tag returns 0 rather than
        // throwing.
        if ("layout/hack_authentication_fragment_0".equals(tag)) {
            return com.orange.myorange.ocd.R.layout.hack_authentication_fragment;
        }
        if ("layout/hack_enter_number_bottom_sheet_0".equals(tag)) {
            return com.orange.myorange.ocd.R.layout.hack_enter_number_bottom_sheet;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 66 has a name; every other id gives null.
        return localId == 66 ? "viewModel" : null;
    }

    /**
     * Adds the mapper of another module by class name, and skips it while that module is not in
     * the build (the root mapper registers module mappers the same way).
     */
    private static void addByName(List<DataBinderMapper> result, String className) {
        try {
            // Lookup or construction failures are caught as ReflectiveOperationException and that
            // mapper is skipped; a wrong type still fails the cast uncaught.
            result.add((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException ignored) {
            // not in the build
        }
    }
}
