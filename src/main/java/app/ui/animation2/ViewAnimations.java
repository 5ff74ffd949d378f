/*
 * Runs short ViewPropertyAnimator effects on a view with one shared fast-out-slow-in interpolator:
 * 200 ms vertical slides, and an 80 ms shrink, action and grow sequence.
 */
package app.ui.animation2;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class ViewAnimations {

	public final static Interpolator interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    static public void slideDownAndHide(final View view){
		// Moves the view down by its own height; its visibility is left unchanged.
		ViewPropertyAnimator animator = view.animate()
				.translationY(view.getHeight()).setInterpolator(interpolator)
				.setDuration(200);
		animator.setListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator arg0) {}	
			@Override
			public void onAnimationRepeat(Animator arg0) {}
			@Override
			public void onAnimationEnd(Animator arg0) {}
			@Override
			public void onAnimationCancel(Animator arg0) {
				// a cancelled slide brings the view back into place
				slideUpAndShow(view);
			}
		});
		animator.start();
	}

	static public void scaleDownAndRun(final View target, final Runnable action) {
		Animator.AnimatorListener endListener = new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator arg0) {
			}
			@Override
			public void onAnimationRepeat(Animator arg0) {
			}
			@Override
			public void onAnimationEnd(Animator arg0) {
				action.run();
				target.setVisibility(View.VISIBLE);
				// view.animate() returns the same animator, still holding realListener, so this
				// grow also reports its end there; the ended flag keeps the action from running a
				// second time.
				target.animate().scaleX(1).scaleY(1).setInterpolator(interpolator).setDuration(80).start();
			}
			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		};
		// Wrapping makes the view INVISIBLE once the shrink ends, then calls endListener; on
		// cancel it sets VISIBLE and the action never runs.
		Animator.AnimatorListener realListener = new VisibilityListener(endListener, target);
		ViewPropertyAnimator hideAnimator = target.animate().scaleX(0).scaleY(0).setInterpolator(interpolator).setDuration(80);
		hideAnimator.setListener(realListener);
		hideAnimator.start();
	}

    static public void slideUpAndShow(final View view){
		ViewPropertyAnimator animator = view.animate().translationY(0).setInterpolator(interpolator).setDuration(200);
		animator.setListener(new SlideUpListener(view));
		animator.start();
	}
}
