package app.auth.wassup

import org.kodein.di.TypeReference

/**
 * Captures AuthMethodsProvider, the same type as AuthMethodsTypeRef, so lookups match.
 */
class AuthMethodsLookupTypeRef : TypeReference<AuthMethodsProvider>()
