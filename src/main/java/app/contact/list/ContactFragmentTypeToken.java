package app.contact.list;

import u.a.a.l0;

/**
 * As a subclass, it keeps ContactListFragment readable at runtime through its generic superclass.
 */
public final class ContactFragmentTypeToken extends l0<ContactListFragment> {
}
