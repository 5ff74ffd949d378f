package app.core.ui.module

import org.kodein.di.TypeReference

/**
 * Bind type of the AuthViewModel provider, which is tagged with its class name.
 */
class AuthViewModelRef : TypeReference<AuthViewModel>()
