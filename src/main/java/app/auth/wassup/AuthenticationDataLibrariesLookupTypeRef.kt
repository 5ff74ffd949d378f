package app.auth.wassup

import org.kodein.di.TypeReference

/**
 * Captures AuthenticationDataLibraries, the same type as AuthenticationDataLibrariesTypeRef, so lookups match.
 */
class AuthenticationDataLibrariesLookupTypeRef : TypeReference<AuthenticationDataLibraries>()
