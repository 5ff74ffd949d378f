package e.c.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;
import java.util.concurrent.Callable;

public class f implements Callable<com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition>> {
    public final LottieAnimationView b;
    public final String a;

    public f(LottieAnimationView view, String assetName) {
        this.b = view;
        this.a = assetName;
    }

    @Override
    public com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition> call() {
        // With the view's p_3 flag set, "asset_" plus the asset name goes as third argument, e.g.
        // "asset_x.json"; otherwise null.
        if (b.p_3) {
            Context context = b.getContext();
            String assetName = a;
            return com.airbnb.lottie.LottieCompositionFactory.fromAssetSync(context, assetName, "asset_" + assetName);
        }
        return com.airbnb.lottie.LottieCompositionFactory.fromAssetSync(b.getContext(), a, null);
    }
}
