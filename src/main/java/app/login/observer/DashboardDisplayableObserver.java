package app.login.observer;

import com.orange.omnis.library.authentication.login.LoginActivity;

import app.ui.animation.AnimationEndListener;
import w.p.u_2;

/**
 * {@link u_2} fading out the loading layout once the dashboard is displayable.
 */
public final class DashboardDisplayableObserver implements u_2 {
    /**
     * [LoginActivity]
     */
    public final LoginActivity activity;

    public DashboardDisplayableObserver(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(final Object value) {
        final LoginActivity activity = this.activity;
        final Boolean it = (Boolean) value;
        z.u.c.i.f(activity, "this$0");
        z.u.c.i.e(it, "isDashboardDisplayable");
        // Only true starts the fade. False leaves the loading layout as it is.
        if (it) {
            // LoginFinishAction is handed to the fade-out as its end listener rather than being
            // run right away.
            final AnimationEndListener animationEndListener = new AnimationEndListener(new LoginFinishAction(activity));
            activity.getBinding().lLoading.fadeOut(animationEndListener);
        }
    }
}
