package app.auth.wassup

import org.kodein.di.TypeReference

/**
 * Captures AuthenticationDataLibraries, the same type as AuthenticationDataLibrariesLookupTypeRef, so lookups match.
 */
class AuthenticationDataLibrariesTypeRef : TypeReference<AuthenticationDataLibraries>()
