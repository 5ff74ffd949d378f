package app.ui.animation2;

import android.animation.Animator;
import android.view.View;

/**
 * Listener of ViewAnimations.slideUpAndShow: a cancelled slide-up sends the view back down, the
 * mirror of the slide-down listener.
 */
public final class SlideUpListener implements Animator.AnimatorListener {
    private final View view;

    public SlideUpListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ViewAnimations.slideDownAndHide(view);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
