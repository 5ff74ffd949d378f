package app.cynovo.data;

import c0.r;

import org.kodein.di.TypeReference;

/**
 * Empty subclass used for the optional session-store lookup.
 */
public final class SessionStoreRef extends TypeReference<r> {
}
