/*
 * Empty subclass used for the optional Dispatcher lookup in the HTTP client.
 */
package app.cynovo.data;

import okhttp3.Dispatcher;

import org.kodein.di.TypeReference;

public final class DispatcherRef extends TypeReference<Dispatcher> {
}
