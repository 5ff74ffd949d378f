/*
 * Type token carrying ContactRepositoryImpl as the provider's created type.
 */
package app.contact.di;

import app.contacts.data.ContactRepositoryImpl;

import org.kodein.di.TypeReference;

public final class ContactRepositoryImplTypeToken extends TypeReference<ContactRepositoryImpl> {
}
