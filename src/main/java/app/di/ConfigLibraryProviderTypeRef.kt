package app.di

import app.config.ConfigLibraryProvider
import org.kodein.di.TypeReference

/**
 * Keeps the ConfigLibraryProvider type argument available at runtime for Kodein lookups.
 */
class ConfigLibraryProviderTypeRef : TypeReference<ConfigLibraryProvider>()
