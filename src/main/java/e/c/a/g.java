/*
 * Holds parsed animation data: layers keyed by long id and as a list, image assets, fonts,
 * characters, markers, a Rect, timing values and a set of warnings. Its methods derive a duration
 * from k, l and m, find markers and layers, and print the layer list.
 */
package e.c.a;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class g {

    public g() {
    }


    public final com.airbnb.lottie.PerformanceTracker a = new com.airbnb.lottie.PerformanceTracker();
    public final HashSet<String> b = new HashSet<>();


    public Rect j;
    public float k, l;
    public float m;
    public boolean n;
    public int o = 0;

    public androidx.collection.LongSparseArray<com.airbnb.lottie.model.layer.Layer> h;
    public List<com.airbnb.lottie.model.layer.Layer> i;
    public Map<String, com.airbnb.lottie.LottieImageAsset> d;
    public Map<String, List<com.airbnb.lottie.model.layer.Layer>> c_3;
    public Map<String, com.airbnb.lottie.model.Font> e_4;
    public List<com.airbnb.lottie.model.Marker> f;
    public androidx.collection.SparseArrayCompat<com.airbnb.lottie.model.FontCharacter> g;

    public void a(String warning) {
        com.airbnb.lottie.utils.Logger.warning(warning);
        // The set keeps each distinct warning once, however often it is logged.
        b.add(warning);
    }

    public float b() {
        // The span c() is divided by m, multiplied by 1000 and truncated by the long cast: l=10,
        // k=0 and m=3 give 3333.
        return (long) (c() / m * 1000);
    }

    public float c() {
        return l - k;
    }

    public com.airbnb.lottie.model.Marker d(String markerName) {
        // Returns the first marker in f whose matchesName accepts the name, or null when none
        // does.
        int markersSize = f.size();
        for (int i = 0; i < markersSize; i++) {
            com.airbnb.lottie.model.Marker m = f.get(i);
            if (m.matchesName(markerName)) {
                return m;
            }
        }
        return null;
    }

    public com.airbnb.lottie.model.layer.Layer e(long id) {
        // Returns null when no layer has this id.
        return h.get(id, null);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (com.airbnb.lottie.model.layer.Layer layer : i) {
            sb.append(layer.toString("\t"));
        }
        return sb.toString();
    }
}
