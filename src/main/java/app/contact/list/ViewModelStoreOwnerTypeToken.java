package app.contact.list;

import u.a.a.l0;

import w.p.c0_2;

/**
 * As a subclass, it keeps c0_2 readable at runtime through its generic superclass.
 */
public final class ViewModelStoreOwnerTypeToken extends l0<c0_2> {
}
