package app.di

import app.core.UnitListProvider
import org.kodein.di.TypeReference

/**
 * Keeps the UnitListProvider type argument available at runtime for Kodein lookups.
 */
class SettingsTypeRef2 : TypeReference<UnitListProvider>()
