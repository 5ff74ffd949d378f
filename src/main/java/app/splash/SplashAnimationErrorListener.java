/*
 * Reacts to a Lottie load failure by pointing the fragment's binding splash view at
 * R.raw.splashscreen_animation and restarting playback; the Throwable itself is neither inspected
 * nor logged.
 */
package app.splash;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.myorange.ocd.R;

import com.airbnb.lottie.LottieListener;

public final class SplashAnimationErrorListener implements LottieListener<Throwable> {
        public final SplashFragment fragment;

        public SplashAnimationErrorListener(SplashFragment fragment) {
            super();
            this.fragment = fragment;
        }

        // Falls back to the bundled splash animation when the animation fails to load
        @Override
        public final void onResult(Throwable result) {
            LottieAnimationView splashAnimation = this.fragment.getBinding().splashAnimation;
            splashAnimation.setAnimation(R.raw.splashscreen_animation);
            splashAnimation.playAnimation();
        }
    }
