/*
 * Loads a Lottie composition from an asset of the view's context on the calling thread, returning
 * a LottieResult that holds either the composition or the failure.
 */
package e.c.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;
import java.util.concurrent.Callable;

public class AssetCompositionCallable implements Callable<com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition>> {
    public final LottieAnimationView view;
    public final String assetName;

    public AssetCompositionCallable(LottieAnimationView view, String assetName) {
        this.view = view;
        this.assetName = assetName;
    }

    @Override
    public com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition> call() {
        // With the view's p_3 flag set, "asset_" plus the asset name goes as third argument, e.g.
        // "asset_x.json"; otherwise null.
        if (view.p_3) {
            Context context = view.getContext();
            // The third argument is Lottie's cache key; with null the composition is loaded
            // without caching.
            return com.airbnb.lottie.LottieCompositionFactory.fromAssetSync(context, assetName, "asset_" + assetName);
        }
        return com.airbnb.lottie.LottieCompositionFactory.fromAssetSync(view.getContext(), assetName, null);
    }
}
