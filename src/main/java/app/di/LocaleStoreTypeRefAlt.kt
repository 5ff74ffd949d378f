package app.di

import com.orange.omnis.domain.user.UserService
import org.kodein.di.TypeReference

/**
 * Keeps the UserService type argument available at runtime for Kodein lookups.
 */
class LocaleStoreTypeRefAlt : TypeReference<UserService>()
