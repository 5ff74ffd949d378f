/*
 * Loads a Lottie composition from a raw resource of the view's context on the calling thread,
 * returning a LottieResult that holds either the composition or the failure.
 */
package e.c.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class RawResCompositionCallable implements Callable<com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition>> {
    public final LottieAnimationView view;
    public final int resId;

    public RawResCompositionCallable(LottieAnimationView view, int resId) {
        this.view = view;
        this.resId = resId;
    }

    @Override
    public com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition> call() {
        // With the view's p_3 flag set, h.h supplies the third argument; otherwise it is null.
        if (view.p_3) {
            Context context = view.getContext();
            // The two-argument overload lets Lottie derive the cache key from the resource; the
            // branch below passes null and so skips the cache.
            return com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(context, resId);
        }
        return com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(view.getContext(), resId, null);
    }
}
