/*
 * Type token naming ContactRepository, the type bound in the contact module.
 */
package app.contact.di;

import app.contacts.repository.ContactRepository;

import org.kodein.di.TypeReference;

public final class ContactRepositoryTypeToken extends TypeReference<ContactRepository> {
}
