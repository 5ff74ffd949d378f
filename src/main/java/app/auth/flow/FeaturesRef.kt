package app.auth.flow

import org.kodein.di.TypeReference

/**
 * Kodein type token for looking up AuthenticationFeatures by type.
 */
class FeaturesRef : TypeReference<AuthenticationFeatures>()
