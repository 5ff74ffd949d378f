/*
 * Abstract base that exposes the layout's scroll view to a generated subclass.
 */
package app.universe.dashboard.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/** Binding of the wallet card's skeleton fragment (om_universe_dashboard_skeleton_fragment). */
public abstract class DashboardBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView nsvOmDashboardMain;

    /**
     * The subclass passes the located NestedScrollView and its observed-field count; the field is
     * set after super returns.
     */
    protected DashboardBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView nsvOmDashboardMain) {
        super(bindingComponent, root, localFieldCount);
        this.nsvOmDashboardMain = nsvOmDashboardMain;
    }
}
