package app.di

import app.network.DefaultInterceptors
import org.kodein.di.TypeReference

/**
 * Keeps the DefaultInterceptors type argument available at runtime for Kodein lookups.
 */
class NetworkClientTypeRef : TypeReference<DefaultInterceptors>()
