/*
 * Event with no parameters; mask 6 gives empty details and persistent true.
 */
package analytics;

import java.util.Map;

public final class ChatSupportPageEvent extends AnalyticsEvent {
    public ChatSupportPageEvent() {
        super("chat_support_page", (Map) null, false, 6);
    }
}
