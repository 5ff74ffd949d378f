package app.di

import app.network.NetworkLibraryProvider
import org.kodein.di.TypeReference

/**
 * Keeps the NetworkLibraryProvider type argument available at runtime for Kodein lookups.
 */
class NetworkLibraryProviderTypeRef : TypeReference<NetworkLibraryProvider>()
