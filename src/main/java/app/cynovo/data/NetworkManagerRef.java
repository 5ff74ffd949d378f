package app.cynovo.data;

import app.core.ConnectivityChecker;

import u.a.a.l0;

/**
 * Empty subclass used to fetch the ConnectivityChecker for the HTTP client.
 */
public final class NetworkManagerRef extends l0<ConnectivityChecker> {
}
