package app.core.ui.module

import org.kodein.di.TypeReference

/**
 * Bind type of the OmnisConfigHolder provider, which is tagged with its class name.
 */
class OmnisConfigHolderRef : TypeReference<AuthViewModel>()
