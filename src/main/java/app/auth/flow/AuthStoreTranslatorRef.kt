/*
 * Captures AuthPreferencesStore as a Kodein type token, the same type as AuthStoreRef.
 */
package app.auth.flow

import org.kodein.di.TypeReference

class AuthStoreTranslatorRef : TypeReference<AuthPreferencesStore>()
