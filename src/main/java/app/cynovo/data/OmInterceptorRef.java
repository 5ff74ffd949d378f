package app.cynovo.data;

import c0.b0_2;

import u.a.a.l0;

/**
 * Empty subclass used to fetch the "omAuthInterceptor" binding as b0_2 for the HTTP client.
 */
public final class OmInterceptorRef extends l0<b0_2> {
}
