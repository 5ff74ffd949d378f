package app.cynovo.data;

import u.a.a.l0;

/**
 * Empty subclass used to fetch the "omAuthInterceptor" SessionInterceptor for the repository.
 */
public final class AuthInterceptorProvider extends l0<SessionInterceptor> {
}
