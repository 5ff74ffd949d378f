/*
 * Maps a user to whether someone is logged in and stores that answer in the view model. On a
 * change from logged out to logged in, it also raises a flag that forces the pager position to be
 * set again.
 */
package app.dashboard;

import com.orange.omnis.domain.user.User;

public final class LoginStateMapper implements androidx.arch.core.util.Function {
    public final DashboardViewModel viewModel;

    public LoginStateMapper(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object apply(Object o) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        User user = (User) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // A user appearing after a logged-out state marks a pending refresh.
        if (kotlin.jvm.internal.Intrinsics.areEqual(dashboardViewModel._isUserAuthenticated, Boolean.FALSE) && user != null) {
            dashboardViewModel.forceViewPagerPositionReinitialization = true;
        }
        // Stores the new state and returns it. Example: stored false and a user arrives, so the
        // flag is set and the result is true. Stored true and the user is null, so the result is
        // false and the flag is untouched.
        return dashboardViewModel._isUserAuthenticated = user != null;
    }
}
