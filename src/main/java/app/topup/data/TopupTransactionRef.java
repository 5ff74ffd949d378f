package app.topup.data;

import u.a.a.l0;

/**
 * Empty subclass carrying TopupTransactionRepository. It is the type ModuleBindings declares for
 * the repository binding's produced object.
 */
public final class TopupTransactionRef extends l0<TopupTransactionRepository> {
}
