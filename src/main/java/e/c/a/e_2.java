package e.c.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class e_2 implements Callable<com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition>> {
    public final LottieAnimationView b;
    public final int a;

    public e_2(LottieAnimationView view, int resId) {
        this.b = view;
        this.a = resId;
    }

    @Override
    public com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition> call() {
        // With the view's p_3 flag set, h.h supplies the third argument; otherwise it is null.
        if (b.p_3) {
            Context context = b.getContext();
            return com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(context, a);
        }
        return com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(b.getContext(), a, null);
    }
}
