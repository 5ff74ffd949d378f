/*
 * Animator listener that hides the given view when its animation ends; start, cancel and repeat
 * events do nothing.
 */
package player.seekbar;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    @NotNull public final View view;

    public HideOnAnimationEndListener(@NotNull View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {

    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        // GONE rather than INVISIBLE, so the parent lays out as if the view were absent.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {

    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {

    }
}
