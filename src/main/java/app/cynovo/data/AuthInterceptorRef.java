/*
 * Empty subclass whose type argument keys the tagged SessionInterceptor binding.
 */
package app.cynovo.data;

import org.kodein.di.TypeReference;

public final class AuthInterceptorRef extends TypeReference<SessionInterceptor> {
}
