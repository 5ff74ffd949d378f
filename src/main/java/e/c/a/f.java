package e.c.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;
import java.util.concurrent.Callable;

public class f implements Callable<s<g>> {
    public final LottieAnimationView b;
    public final String a;

    public f(LottieAnimationView view, String assetName) {
        this.b = view;
        this.a = assetName;
    }

    @Override
    public s<g> call() {
        // With the view's p_3 flag set, "asset_" plus the asset name goes as third argument, e.g.
        // "asset_x.json"; otherwise null.
        if (b.p_3) {
            Context context = b.getContext();
            String assetName = a;
            Map<String, u_2<g>> taskCache = h.a_4;
            return h.b(context, assetName, "asset_" + assetName);
        }
        return h.b(b.getContext(), a, null);
    }
}
