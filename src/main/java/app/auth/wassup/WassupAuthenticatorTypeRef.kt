/*
 * Captures WassupAuthenticator as a Kodein TypeReference for lookups keyed by type.
 */
package app.auth.wassup

import org.kodein.di.TypeReference

class WassupAuthenticatorTypeRef : TypeReference<WassupAuthenticator>()
