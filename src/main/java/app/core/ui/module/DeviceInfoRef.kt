package app.core.ui.module

import app.core.ConnectivityChecker
import org.kodein.di.TypeReference

/**
 * ConnectivityChecker token; OmnisConfigBinding fails if this type is not bound.
 */
class DeviceInfoRef : TypeReference<ConnectivityChecker>()
