/*
 * Kodein type token that captures the AuthPreferencesStore type for runtime lookup.
 */
package app.eden

import app.auth.flow.AuthPreferencesStore
import org.kodein.di.TypeReference

class AuthPreferencesStoreRef : TypeReference<AuthPreferencesStore>()
