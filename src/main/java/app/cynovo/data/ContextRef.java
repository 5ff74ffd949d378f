package app.cynovo.data;

import android.content.Context;

import u.a.a.l0;

/**
 * Empty subclass used to fetch the Android Context for the HTTP client.
 */
public final class ContextRef extends l0<Context> {
}
