package app.core.ui.module

import app.deeplink.handlers.HomeDeepLink
import org.kodein.di.TypeReference

/**
 * Bind type of the HomeDeepLink singleton; StorageProviderRef names the same type.
 */
class StorageRef : TypeReference<HomeDeepLink>()
