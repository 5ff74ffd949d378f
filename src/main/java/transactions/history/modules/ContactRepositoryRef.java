/*
 * Captures the ContactRepository type as a Kodein type token for dependency lookups.
 */
package transactions.history.modules;

import app.contacts.repository.ContactRepository;

import org.kodein.di.TypeReference;

public final class ContactRepositoryRef extends TypeReference<ContactRepository> {}
