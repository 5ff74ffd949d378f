package app.core.ui.module

import app.deeplink.handlers.ShareDeepLink
import org.kodein.di.TypeReference

/**
 * Created type of the ShareDeepLink singleton; NetworkRef is its bind type.
 */
class NetworkProviderRef : TypeReference<ShareDeepLink>()
