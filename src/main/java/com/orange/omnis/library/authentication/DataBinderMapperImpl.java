/*
 * Maps three authentication layouts to their generated binding classes and lists the mappers of
 * the modules it depends on. The static block fills LAYOUT_IDS once, turning a layout id into a
 * small local index. getDataBinder switches on that index and checks the root view's tag before
 * building the binding, while getLayoutId goes the other way, from tag to layout id.
 * collectDependencies loads each dependency by class name through addByName.
 */
package com.orange.omnis.library.authentication;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.login.databinding.AuthenticationMarginFragmentBindingImpl;
import app.login.databinding.LoginActivityBindingImpl;
import app.login.databinding.LoginPlatformInfoBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for unknown keys, so 0 has to
     * mean "not this module's layout".
     */
    private static final int LAYOUT_AUTHENTICATIONMARGINFRAGMENT = 1;

    private static final int LAYOUT_LOGINACTIVITY = 2;

    private static final int LAYOUT_LOGINPLATFORMINFOLAYOUT = 3;

    // Maps layout resource ids to the local binding indexes above.
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

    static {
        LAYOUT_IDS.put(R.layout.authentication_margin_fragment, LAYOUT_AUTHENTICATIONMARGINFRAGMENT);
        LAYOUT_IDS.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
        LAYOUT_IDS.put(R.layout.login_platform_info_layout, LAYOUT_LOGINPLATFORMINFOLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent this_, View view, int viewId) {
        // Example: R.layout.login_activity gives 2, the tag must then equal
        // "layout/login_activity_0", and a LoginActivityBindingImpl is built; an id from another
        // module gives 0 and falls through to return null.
        int localizedLayoutId = LAYOUT_IDS.get(viewId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout, a root view with no tag is an error rather than a miss: it
            // throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_AUTHENTICATIONMARGINFRAGMENT: {
                    if("layout/authentication_margin_fragment_0".equals(tag)) {
                        return new AuthenticationMarginFragmentBindingImpl(this_, view);
                    }
                    // The tag must match the _0 form exactly; any other tag, such as another
                    // layout's, throws with the received tag in the message.
                    throw new IllegalArgumentException("The tag for authentication_margin_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITY: {
                    if("layout/login_activity_0".equals(tag)) {
                        return new LoginActivityBindingImpl(this_, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINPLATFORMINFOLAYOUT: {
                    if("layout/login_platform_info_layout_0".equals(tag)) {
                        return new LoginPlatformInfoBindingImpl(this_, view);
                    }
                    throw new IllegalArgumentException("The tag for login_platform_info_layout is invalid. Received: " + tag);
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
        // None of the three layouts is bound from a view array: a known id with a tagged first
        // view still returns null, and only a missing tag throws.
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
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        // The order of the adds is the order of the returned list; eight names fill the capacity,
        // and the list is shorter for each class that is absent.
        addByName(result, "androidx.databinding.library.baseAdapters.DataBinderMapperImpl");
        addByName(result, "com.orange.library.balances.DataBinderMapperImpl");
        addByName(result, "com.orange.library.balances.horizontal.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.library.authentication.domain.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.ui.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.ui.config.DataBinderMapperImpl");
        addByName(result, "com.orange.omnis.universe.DataBinderMapperImpl");
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // Each tag is compared with equals on a constant, so a null tag matches nothing and
        // returns 0.
        if ("layout/authentication_margin_fragment_0".equals(tag)) {
            return com.orange.myorange.ocd.R.layout.authentication_margin_fragment;
        }
        if ("layout/login_activity_0".equals(tag)) {
            return com.orange.myorange.ocd.R.layout.login_activity;
        }
        if ("layout/login_platform_info_layout_0".equals(tag)) {
            return com.orange.myorange.ocd.R.layout.login_platform_info_layout;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only local id 66 yields "viewModel"; every other id, including 0, returns null.
        return localId == 66 ? "viewModel" : null;
    }

    /**
     * Adds the mapper of another module by class name, and skips it while that module is not in
     * the build (the root mapper registers module mappers the same way).
     */
    private static void addByName(List<DataBinderMapper> result, String className) {
        try {
            // A missing class or a missing no-arg constructor throws a
            // ReflectiveOperationException and the entry is skipped; a loaded class that is not a
            // DataBinderMapper fails the cast with an uncaught ClassCastException.
            result.add((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException ignored) {
            // not in the build
        }
    }
}
