// Stand-in for the bundled NorleNor SDK's message-archive columns (SDK source not available).
package app.repository;

public final class MessageColumns {
    public static final String[] COLUMNS = {"id", "type", "data", "added_time", "state"};

    private MessageColumns() {
    }
}
