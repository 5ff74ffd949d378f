/*
 * Type token giving ContactListViewModel as the provider's created type.
 */
package app.contact.list;

import org.kodein.di.TypeReference;

public final class ContactViewModelAltTypeToken extends TypeReference<ContactListViewModel> {
}
