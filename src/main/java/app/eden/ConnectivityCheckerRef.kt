/*
 * Kodein type token that captures the ConnectivityChecker type for runtime lookup.
 */
package app.eden

import app.core.ConnectivityChecker
import org.kodein.di.TypeReference

class ConnectivityCheckerRef : TypeReference<ConnectivityChecker>()
