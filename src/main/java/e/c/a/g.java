package e.c.a;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class g {

    public g() {
    }


    public final v_2 a = new v_2();
    public final HashSet<String> b = new HashSet<>();


    public Rect j;
    public float k, l;
    public float m;
    public boolean n;
    public int o = 0;

    public w.f.e_2<e.c.a.c0.l.e_2> h;
    public List<e.c.a.c0.l.e_2> i;
    public Map<String, n> d;
    public Map<String, List<e.c.a.c0.l.e_2>> c_3;
    public Map<String, e.c.a.c0.c> e_4;
    public List<e.c.a.c0.h> f;
    public w.f.i<e.c.a.c0.d> g;

    /**
     * The warning is logged and kept in b; as a HashSet, b stores each repeated warning only once.
     */
    public void a(String warning) {
        e.c.a.f0.c.b(warning);
        b.add(warning);
    }

    public float b() {
        // c() divided by m, times 1000, truncated through long; e.g. c()=60, m=30 gives 2000.
        return (long) (c() / m * 1000);
    }

    public float c() {
        // Negative if k exceeds l.
        return l - k;
    }

    public e.c.a.c0.h d(String markerName) {
        int markersSize = f.size();
        for (int i = 0; i < markersSize; i++) {
            e.c.a.c0.h m = f.get(i);
            // Case is ignored, and a stored name with one trailing carriage return also matches;
            // first match wins, otherwise null.
            if (m.a.equalsIgnoreCase(markerName) || (m.a.endsWith("\r")
                    && m.a.substring(0, m.a.length() - 1).equalsIgnoreCase(markerName))) {
                return m;
            }
        }
        return null;
    }

    public e.c.a.c0.l.e_2 e(long id) {
        return h.j(id, null);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (e.c.a.c0.l.e_2 layer : i) {
            sb.append(layer.a("\t"));
        }
        return sb.toString();
    }
}
