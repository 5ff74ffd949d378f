package app.auth.flow

import org.kodein.di.TypeReference

/**
 * Kodein type token for looking up AuthenticationDomainLibraries by type.
 */
class AuthenticationDomainLibrariesRef : TypeReference<AuthenticationDomainLibraries>()
