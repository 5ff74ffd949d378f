/*
 * Captures the AuthPreferencesStore type as a Kodein type token for dependency lookups.
 */
package app.auth.flow

import org.kodein.di.TypeReference

class AuthStoreRef : TypeReference<AuthPreferencesStore>()
