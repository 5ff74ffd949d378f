package app.di

import app.core.CoreLibraryProvider
import org.kodein.di.TypeReference

/**
 * Keeps the CoreLibraryProvider type argument available at runtime for Kodein lookups.
 */
class CoreLibraryProviderTypeRefAlt : TypeReference<CoreLibraryProvider>()
