package app.mobile.features.transfer.mobilemoney;

import app.contacts.repository.ContactRepository;
import u.a.a.l0;

/**
 * The type argument must match the ContactRepository cast in TransactionBindingFactory.
 */
public final class TransactionServiceRef extends l0<ContactRepository> {}
