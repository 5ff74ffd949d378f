package app.di

import org.kodein.di.TypeReference

/**
 * Keeps the CoreComponent type argument available at runtime for Kodein lookups.
 */
class CoreComponentTypeRef : TypeReference<CoreComponent>()
