/*
 * Turns pager scroll state changes into a Boolean that tells whether a pending pager reset can run
 * now.
 */
package app.dashboard;


public final class ScrollStateObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData targetLiveData;
    public final DashboardViewModel viewModel;

    public ScrollStateObserver(androidx.lifecycle.MediatorLiveData targetLiveData, DashboardViewModel dashboardViewModel) {
        this.targetLiveData = targetLiveData;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void onChanged(Object o) {
        androidx.lifecycle.MediatorLiveData liveData = this.targetLiveData;
        DashboardViewModel dashboardViewModel = this.viewModel;
        Integer num = (Integer) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // The result is true only when forcePagerReset holds TRUE and the state is
        // SCROLL_STATE_IDLE. Example: with a reset pending, SCROLL_STATE_DRAGGING gives false and
        // the idle state that follows gives true. A null state or an unset reset value gives
        // false.
        app.network.ExtensionsKt.setValueOnMain(liveData, kotlin.jvm.internal.Intrinsics.areEqual(dashboardViewModel.forcePagerReset.getValue(), Boolean.TRUE) && num != null && num.intValue() == androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE);
    }
}
