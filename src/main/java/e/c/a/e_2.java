package e.c.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class e_2 implements Callable<s<g>> {
    public final LottieAnimationView b;
    public final int a;

    public e_2(LottieAnimationView view, int resId) {
        this.b = view;
        this.a = resId;
    }

    @Override
    public s<g> call() {
        // With the view's p_3 flag set, h.h supplies the third argument; otherwise it is null.
        if (b.p_3) {
            Context context = b.getContext();
            return h.e(context, a, h.h(context, a));
        }
        return h.e(b.getContext(), a, null);
    }
}
