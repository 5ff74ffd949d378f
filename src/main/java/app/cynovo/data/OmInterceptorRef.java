package app.cynovo.data;

import c0.b0_2;

import org.kodein.di.TypeReference;

/**
 * Empty subclass used to fetch the "omAuthInterceptor" binding as b0_2 for the HTTP client.
 */
public final class OmInterceptorRef extends TypeReference<b0_2> {
}
