/*
 * Type token giving ContactListFragment as the key of the fragment binding.
 */
package app.contact.list;

import org.kodein.di.TypeReference;

public final class ContactFragmentTypeToken extends TypeReference<ContactListFragment> {
}
