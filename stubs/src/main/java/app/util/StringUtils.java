// Stand-in for the string helpers of the bundled NorleNor SDK (not available; R8-outlined
// StringBuilder idioms): only the members the SDK files call.
package app.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends value, its closing quote and the next field's label. */
    public static StringBuilder appendField(StringBuilder builder, String value, char quote, String nextLabel) {
        return builder.append(value).append(quote).append(nextLabel);
    }
}
