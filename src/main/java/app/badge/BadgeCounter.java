/*
 * Keeps the app's launcher badge count and pushes changes through a strategy chosen once, at
 * construction. The strategy is ShortcutBadgeStrategy when the launcher reports badge support, and
 * otherwise a no-op that always reports success. The cached count changes only when the strategy
 * reports success, so get returns the last applied value.
 */
package app.badge;

import android.content.Context;
import me.leolin.shortcutbadger.ShortcutBadger;

import com.dorbevex.android.internal.badge.BadgeAPI;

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
        // Probe launcher badge support once; ShortcutBadger makes up to three attempts, and a
        // successful probe also resets the badge to 0.
        boolean supported = ShortcutBadger.isBadgeCounterSupported(probeContext);
        if (supported)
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
        // Zero or negative counts clamp to 0; e.g. updateBy(-5) starting from 3 calls set(-2),
        // which applies 0.
        int sanitizedCount = newCount > 0 ? newCount : 0;

        if (strategy.applyBadge(context, sanitizedCount))
            count = sanitizedCount;

        return this;
    }

    @Override
    public BadgeCounter updateBy(Integer amount) {
        return this.set(count + amount);
    }
}
