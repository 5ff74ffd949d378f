/*
 * Kodein type token that keeps AuthenticationDomainLibraries readable at runtime despite erasure.
 */
package app.auth.flow

import org.kodein.di.TypeReference

class AuthenticationDomainLibrariesTypeRef : TypeReference<AuthenticationDomainLibraries>()
