/*
 * When the observed Boolean becomes true, fades out the activity's loading layout and, once the
 * fade ends, runs LoginFinishAction for that activity. False leaves the loading layout as it is.
 */
package app.login.observer;

import com.orange.omnis.library.authentication.login.LoginActivity;

import app.ui.animation.AnimationEndListener;
import androidx.lifecycle.Observer;

/**
 * {@link u_2} fading out the loading layout once the dashboard is displayable.
 */
public final class DashboardDisplayableObserver implements Observer<Object> {
    /**
     * [LoginActivity]
     */
    public final LoginActivity activity;

    public DashboardDisplayableObserver(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object value) {
        final LoginActivity activity = this.activity;
        final Boolean it = (Boolean) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null emission throws here, so the source must only emit true or false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "isDashboardDisplayable");
        if (it) {
            // The finish action is wrapped in an end listener, so it runs only after the fade-out
            // animation completes.
            final AnimationEndListener animationEndListener = new AnimationEndListener(new LoginFinishAction(activity));
            activity.getBinding().lLoading.fadeOut(animationEndListener);
        }
    }
}
