package app.cynovo.data;

import u.a.a.l0;

/**
 * Empty subclass whose type argument keys the tagged SessionInterceptor binding.
 */
public final class AuthInterceptorRef extends l0<SessionInterceptor> {
}
