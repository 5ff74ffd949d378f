package app.auth.wassup

import org.kodein.di.TypeReference

/**
 * Captures AuthMethodsProvider, the same type as AuthMethodsLookupTypeRef, so lookups match.
 */
class AuthMethodsTypeRef : TypeReference<AuthMethodsProvider>()
