/*
 * Empty subclass naming SessionInterceptor as the type the tagged interceptor binding creates.
 */
package app.cynovo.data;

import org.kodein.di.TypeReference;

public final class AuthInterceptorBinding extends TypeReference<SessionInterceptor> {
}
