package app.contact.list;

import u.a.a.l0;

/**
 * It carries ContactListFragment as the produced type passed along with ContactFragmentFactory.
 */
public final class ContactFragmentProviderTypeToken extends l0<ContactListFragment> {
}
