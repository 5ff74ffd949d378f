package app.badge;

import android.content.Context;
import android.util.Log;

import com.dorbevex.android.internal.badge.BadgeAPI;

/**
 * Keeps the last applied badge count, starting at 0, and applies changes through the chosen
 * strategy.
 */
public class BadgeCounter implements BadgeAPI {

    public Context context;

    public static final BadgeStrategy noOpStrategy = new BadgeStrategy() {
        @Override public boolean applyBadge(Context context, Integer count) {
            return true;
        }
    };

    public final BadgeStrategy strategy;
    public Integer count;

    public BadgeCounter(Context ctx) {
        this.context = ctx;
        count = 0;
        Context probeContext = context;
        // Probe launcher badge support once, with up to three attempts
        if (b0.a.a.b.b == null) {
            synchronized (b0.a.a.b.c) {
                if (b0.a.a.b.b == null) {
                    String lastError = null;
                    for (int attempt = 0; attempt < 3; attempt++) {
                        try {
                            Log.i("ShortcutBadger",
                                    "Checking if platform supports badge counters, attempt "
                                    + String.format("%d/%d.", attempt + 1, 3));
                            if (b0.a.a.b.a(probeContext)) {
                                // A successful probe also resets the badge to 0.
                                b0.a.a.b.d.b(probeContext, b0.a.a.b.e_4, 0);
                                b0.a.a.b.b = Boolean.TRUE;
                                Log.i("ShortcutBadger", "Badge counter is supported in this platform.");
                                break;
                            }
                            lastError = "Failed to initialize the badge counter.";
                        } catch (Exception e) {
                            lastError = e.getMessage();
                        }
                    }
                    // After three failed attempts the flag is fixed at FALSE with the last error
                    // logged, so support is never probed again.
                    if (b0.a.a.b.b == null) {
                        Log.w("ShortcutBadger", "Badge counter seems not supported for this platform: " + lastError);
                        b0.a.a.b.b = Boolean.FALSE;
                    }
                }
            }
        }
        if (b0.a.a.b.b)
            strategy = new ShortcutBadgeStrategy();
        else
            strategy = noOpStrategy;
    }

    @Override
    public Integer get() {
        return count;
    }

    @Override
    public BadgeCounter set(Integer newCount) {
        // Zero and negative counts clamp to 0. For example, a count of 2 updated by -5 becomes 0.
        // A null count throws on unboxing.
        int sanitizedCount = newCount > 0 ? newCount : 0;

        // If the strategy fails, the stored count stays unchanged. The no-op strategy always
        // succeeds, so the count is still tracked.
        if (strategy.applyBadge(context, sanitizedCount))
            count = sanitizedCount;

        return this;
    }

    @Override
    public BadgeCounter updateBy(Integer amount) {
        return this.set(count + amount);
    }
}
