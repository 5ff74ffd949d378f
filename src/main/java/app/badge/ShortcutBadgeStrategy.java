/*
 * Applies a badge count through ShortcutBadger and turns its exception into a false result, so
 * BadgeCounter keeps its old count.
 */
package app.badge;

import android.content.Context;
import android.util.Log;


import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

public class ShortcutBadgeStrategy extends BadgeStrategy {

    @Override public boolean applyBadge(Context context, Integer count) {
        int badgeCount = count;
        try {
            ShortcutBadger.applyCountOrThrow(context, badgeCount);
            return true;
        } catch (ShortcutBadgeException e) {
            // The failure is logged only when debug logging is enabled for the ShortcutBadger tag.
            if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                Log.d("ShortcutBadger", "Unable to execute badge", e);
            }
            return false;
        }
    }
}
