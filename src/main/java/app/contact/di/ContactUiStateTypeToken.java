package app.contact.di;

import app.contacts.repository.ContactRepository;

import u.a.a.l0;

/**
 * As a subclass, it keeps ContactRepository readable at runtime through its generic superclass.
 */
public final class ContactUiStateTypeToken extends l0<ContactRepository> {
}
