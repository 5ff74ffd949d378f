package app.cynovo.data;

import u.a.a.l0;

/**
 * Empty subclass that names SessionInterceptor as the type its binding creates.
 */
public final class AuthInterceptorBinding extends l0<SessionInterceptor> {
}
