/*
 * Empty subclass used to fetch the ConnectivityChecker for the HTTP client.
 */
package app.cynovo.data;

import app.core.ConnectivityChecker;

import org.kodein.di.TypeReference;

public final class NetworkManagerRef extends TypeReference<ConnectivityChecker> {
}
