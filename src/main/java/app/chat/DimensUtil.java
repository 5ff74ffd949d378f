package app.chat;

public final class DimensUtil {
}
