/*
 * Type token used by the view model factory to look up ContactRepository.
 */
package app.contact.list;

import app.contacts.repository.ContactRepository;

import org.kodein.di.TypeReference;

public final class ContactRepositoryTypeToken extends TypeReference<ContactRepository> {
}
