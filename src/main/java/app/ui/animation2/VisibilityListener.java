/*
 * Wraps another AnimatorListener and forwards each event to it when it is non-null, while hiding
 * the view at the first end and showing it on cancel.
 */
package app.ui.animation2;

import android.animation.Animator;
import android.view.View;

public final class VisibilityListener implements Animator.AnimatorListener {
	public final Animator.AnimatorListener delegate;
	public final View view;
	/**
	 * Set at the first end; later ends are ignored, so hiding and the delegate's end call happen
	 * once per instance.
	 */
	public boolean ended;
	
	public VisibilityListener(Animator.AnimatorListener listener, View _view) {
		delegate = listener;
		view = _view;
		ended = false;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		view.setVisibility(View.VISIBLE);
		if(delegate != null)
			delegate.onAnimationCancel(animation);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if(!ended)
		{
			ended = true;
			view.setVisibility(View.INVISIBLE);
			if(delegate != null)
				delegate.onAnimationEnd(animation);
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		if(delegate != null)
			delegate.onAnimationRepeat(animation);
	}

	@Override
	public void onAnimationStart(Animator animation) {
		if(delegate != null)
			delegate.onAnimationStart(animation);
	}
}
