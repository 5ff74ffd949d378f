package app.contact.list;

import u.a.a.l0;

/**
 * It carries ContactListViewModel as the produced type passed along with ContactViewModelFactory.
 */
public final class ContactViewModelAltTypeToken extends l0<ContactListViewModel> {
}
