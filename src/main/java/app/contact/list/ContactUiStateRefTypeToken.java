package app.contact.list;

import app.contacts.repository.ContactRepository;

import u.a.a.l0;

/**
 * It carries ContactRepository, the same type ContactModuleDefinition binds to
 * ContactRepositoryImpl.
 */
public final class ContactUiStateRefTypeToken extends l0<ContactRepository> {
}
