/*
 * Recomputes a MediatorLiveData flag each time a Boolean source emits. It combines the emission
 * with the view model's current scroll state and writes the result through setValueOnMain.
 */
package app.dashboard;


/**
 * The emitted flag must be true and scrollState must currently hold 0. A null flag or a null
 * position gives false.
 */
public final class PagerResetObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData targetLiveData;
    public final DashboardViewModel viewModel;

    public PagerResetObserver(androidx.lifecycle.MediatorLiveData targetLiveData, DashboardViewModel dashboardViewModel) {
        this.targetLiveData = targetLiveData;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void onChanged(Object o) {
        boolean isZero;
        androidx.lifecycle.MediatorLiveData liveData = this.targetLiveData;
        DashboardViewModel dashboardViewModel = this.viewModel;
        Boolean bool = (Boolean) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // areEqual counts a null emission as unequal to TRUE, so null takes this branch without
        // being unboxed.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE)) {
            isZero = false;
        } else {
            Integer value = dashboardViewModel.getScrollState().getValue();
            // For example, an emission of TRUE while the scroll state is SCROLL_STATE_DRAGGING (1)
            // gives false. The scroll state is read only when the flag emits.
            isZero = value != null && value.intValue() == androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE;
        }
        // The result is always written, so a false result replaces an earlier true.
        app.network.ExtensionsKt.setValueOnMain(liveData, isZero);
    }
}
