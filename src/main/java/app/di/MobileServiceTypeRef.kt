package app.di

import app.services.MobileServiceType
import org.kodein.di.TypeReference

/**
 * Keeps the MobileServiceType type argument available at runtime for Kodein lookups.
 */
class MobileServiceTypeRef : TypeReference<MobileServiceType>()
