package app.splash;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.myorange.ocd.R;

public final class SplashAnimationRunnable implements Runnable {
        public final LottieAnimationView animationView;
        public final SplashFragment fragment;

        public SplashAnimationRunnable(LottieAnimationView animationView, SplashFragment fragment){
            this.animationView = animationView;
            this.fragment = fragment;
        }
        @Override
        public final void run() {
            // If playAnimation() on the given view throws, the error is logged and the fragment's binding view
            // gets the bundled raw animation before playAnimation() is called on it. An exception there is not
            // caught.
            try {
                this.animationView.playAnimation();
            } catch (Exception e) {
                timber.log.Timber.e(e, "Error on lottie animation play", new Object[0]);
                // Fall back to the bundled splash animation
                LottieAnimationView splashAnimation = this.fragment.getBinding().splashAnimation;
                splashAnimation.setAnimation(R.raw.splashscreen_animation);
                splashAnimation.playAnimation();
            }
        }
    }
