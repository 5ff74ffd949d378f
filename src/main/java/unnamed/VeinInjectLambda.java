/*
 * Zero-argument function that passes a raw resource id to a VeinView's b and returns its result as
 * is. kind 0 passes inject_css and kind 1 passes inject_js.
 */
package unnamed;

import com.izikode.izilib.veinview.VeinView;
import com.orange.myorange.ocd.R;

public final class VeinInjectLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Stored as Object and cast to VeinView on each call.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        int size = this.kind;
        if (size != 0) {
            if (size != 1) {
                // Any kind other than 0 or 1 raises NullPointerException.
                throw null;
            }
            VeinView veinView = (VeinView) this.target;
            kotlin.reflect.KProperty[] kPropertyArr = VeinView.d;
            return veinView.b(R.raw.inject_js);
        }
        VeinView veinView2 = (VeinView) this.target;
        kotlin.reflect.KProperty[] kPropertyArr2 = VeinView.d;
        return veinView2.b(R.raw.inject_css);
    }

    public VeinInjectLambda(int i, Object obj) {
        // Arity 0, matching Function0.invoke.
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
