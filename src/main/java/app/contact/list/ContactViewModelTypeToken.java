package app.contact.list;

import u.a.a.l0;

/**
 * It carries ContactListViewModel as the requested type of the tagged view model binding.
 */
public final class ContactViewModelTypeToken extends l0<ContactListViewModel> {
}
