/*
 * Declares the data-binding class for the deep-link layout. It exposes only a loading layout and
 * the root RelativeLayout, and holds no view model. Static bind and inflate methods make an
 * instance from an existing view or by inflating this layout through ViewDataBinding's bind or
 * inflateInternal, and cast the result to this type. The overloads without a component argument
 * pass null for it.
 */
package app.topup.om.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

import androidx.databinding.DataBindingUtil;

public abstract class TopupOMLayoutDeepLinkBinding extends ViewDataBinding {
    public final LoadingLayout llTopupOmLoadingLayout;
    public final RelativeLayout rootView;

    /**
     * The int is the count of observed local fields; the subclass passes 0 because nothing here is
     * observed.
     */
    public TopupOMLayoutDeepLinkBinding(Object obj, View view, int i, LoadingLayout loadingLayout, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.llTopupOmLoadingLayout = loadingLayout;
        this.rootView = relativeLayout;
    }

    public static TopupOMLayoutDeepLinkBinding bind(View view) {
        // the shared static value is read, but null is passed on
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static TopupOMLayoutDeepLinkBinding bind(View view, Object obj) {
        // The layout id picks the generated binding for this layout; the cast narrows the
        // ViewDataBinding result to this type.
        return (TopupOMLayoutDeepLinkBinding) ViewDataBinding.bind(obj, view, R.layout.topup_om_layout_deep_link);
    }

    public static TopupOMLayoutDeepLinkBinding inflate(LayoutInflater layoutInflater) {
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, so the root is inflated without a parent.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static TopupOMLayoutDeepLinkBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent and attachToRoot false, the root gets no layout parameters from a parent.
        return (TopupOMLayoutDeepLinkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.topup_om_layout_deep_link, null, false, obj);
    }

    public static TopupOMLayoutDeepLinkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The default component is read but not used; null is passed on.
        return inflate(layoutInflater, viewGroup, z2, null);
    }

    @Deprecated
    public static TopupOMLayoutDeepLinkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2, Object obj) {
        // When a parent is given, attachToRoot decides whether the inflated root is added to it.
        return (TopupOMLayoutDeepLinkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.topup_om_layout_deep_link, viewGroup, z2, obj);
    }
}
