package app.invoice.di;

/**
 * Stateless module; the single shared instance is used in place of new instances.
 */
public final class EmptyChatHook implements app.chat.ui.Mitanix.Hook {
    public static final EmptyChatHook INSTANCE = new EmptyChatHook();

}
