package app.cynovo.data;

import okhttp3.Interceptor;

import org.kodein.di.TypeReference;

/**
 * Empty subclass used to fetch the "omAuthInterceptor" binding as Interceptor for the HTTP client.
 */
public final class OmInterceptorRef extends TypeReference<Interceptor> {
}
