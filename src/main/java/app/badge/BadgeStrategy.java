/*
 * Pluggable badge writer; applyBadge returns whether the count was applied.
 */
package app.badge;

import android.content.Context;

public abstract class BadgeStrategy {

    public abstract boolean applyBadge(Context context, Integer count);
}
