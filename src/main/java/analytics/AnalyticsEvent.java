/*
 * Base type for the analytics events: a fixed name, a string-to-string details map and a
 * persistence flag. Subclasses pass a bit mask that may override the details and persistence
 * arguments.
 */
package analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsEvent {
    @NotNull
    public final Map<String, String> details;
    public final boolean persistent;
    @NotNull
    public final String name;

    // Bit 2 of defaults replaces details with an empty map, bit 4 makes the event persistent.
    public AnalyticsEvent(String eventName, Map details, boolean persistent, int defaults) {
        // Bit 2 is applied before the null check on details, so a caller may pass null with bit 2
        // set. For example, ChatSupportPageEvent passes mask 6, which is 2 plus 4, and gets empty
        // details and persistent true.
        if ((defaults & 2) != 0) {
            details = MapsKt.emptyMap();
        }
        Intrinsics.checkNotNullParameter(eventName, "name");
        Intrinsics.checkNotNullParameter(details, "details");
        if ((defaults & 4) != 0) {
            persistent = true;
        }
        this.name = eventName;
        this.details = details;
        this.persistent = persistent;
    }
}
