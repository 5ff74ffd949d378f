package app.core.ui.module

import app.core.ConnectivityChecker
import org.kodein.di.TypeReference

/**
 * ConnectivityChecker token; AuthViewModelBinding fails if this type is not bound.
 */
class ConnectivityCheckerRef : TypeReference<ConnectivityChecker>()
