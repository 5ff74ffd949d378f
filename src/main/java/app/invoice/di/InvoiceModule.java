package app.invoice.di;

/**
 * Stateless module; the single shared instance is used in place of new instances.
 */
public final class InvoiceModule implements e.g.a.d.n.f {
    public static final InvoiceModule INSTANCE = new InvoiceModule();

}
