/*
 * Type token giving ContactListViewModel as the key of the tagged binding.
 */
package app.contact.list;

import org.kodein.di.TypeReference;

public final class ContactViewModelTypeToken extends TypeReference<ContactListViewModel> {
}
