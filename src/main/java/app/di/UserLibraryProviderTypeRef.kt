package app.di

import app.user.UserLibraryProvider
import org.kodein.di.TypeReference

/**
 * Keeps the UserLibraryProvider type argument available at runtime for Kodein lookups.
 */
class UserLibraryProviderTypeRef : TypeReference<UserLibraryProvider>()
