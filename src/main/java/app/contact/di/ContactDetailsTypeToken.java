package app.contact.di;

import app.contacts.data.ContactRepositoryImpl;

import u.a.a.l0;

/**
 * As a subclass, it keeps ContactRepositoryImpl readable at runtime through its generic
 * superclass.
 */
public final class ContactDetailsTypeToken extends l0<ContactRepositoryImpl> {
}
