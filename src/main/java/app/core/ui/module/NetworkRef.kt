package app.core.ui.module

import app.deeplink.handlers.ShareDeepLink
import org.kodein.di.TypeReference

/**
 * Bind type of the ShareDeepLink singleton; NetworkProviderRef names the same type.
 */
class NetworkRef : TypeReference<ShareDeepLink>()
