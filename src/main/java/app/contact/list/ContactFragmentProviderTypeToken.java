/*
 * Type token giving ContactListFragment as the created type of the fragment provider.
 */
package app.contact.list;

import org.kodein.di.TypeReference;

public final class ContactFragmentProviderTypeToken extends TypeReference<ContactListFragment> {
}
