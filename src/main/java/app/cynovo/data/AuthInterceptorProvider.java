/*
 * Empty subclass used to fetch the tagged SessionInterceptor for the repository.
 */
package app.cynovo.data;

import org.kodein.di.TypeReference;

public final class AuthInterceptorProvider extends TypeReference<SessionInterceptor> {
}
