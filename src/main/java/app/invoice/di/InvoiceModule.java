package app.invoice.di;

/**
 * Stateless module; the single shared instance is used in place of new instances.
 */
public final class InvoiceModule implements app.chat.ui.Mitanix.Hook {
    public static final InvoiceModule INSTANCE = new InvoiceModule();

}
