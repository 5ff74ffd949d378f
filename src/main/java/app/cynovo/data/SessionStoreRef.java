package app.cynovo.data;

import c0.r;

import u.a.a.l0;

/**
 * Empty subclass used for the optional session-store lookup.
 */
public final class SessionStoreRef extends l0<r> {
}
