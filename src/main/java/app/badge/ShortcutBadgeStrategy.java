package app.badge;

import android.content.Context;
import android.util.Log;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public class ShortcutBadgeStrategy extends BadgeStrategy {

    /**
     * Every failure is reported as false rather than thrown, and it is logged only when debug
     * logging is on for the ShortcutBadger tag.
     */
    @Override public boolean applyBadge(Context context, Integer count) {
        int badgeCount = count;
        List badgers = b0.a.a.b.a_4;
        try {
            // When d is null, a(context) is tried first, and d is used only if that call succeeds.
            if (b0.a.a.b.d == null && !b0.a.a.b.a(context)) {
                throw new ShortcutBadgeException("No default launcher available");
            }
            try {
                b0.a.a.b.d.b(context, b0.a.a.b.e_4, badgeCount);
            } catch (Exception e) {
                throw new ShortcutBadgeException("Unable to execute badge", e);
            }
            return true;
        } catch (ShortcutBadgeException e) {
            if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                Log.d("ShortcutBadger", "Unable to execute badge", e);
            }
            return false;
        }
    }
}
