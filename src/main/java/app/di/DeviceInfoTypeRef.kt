package app.di

import app.config.BottomMenuItemsProvider
import org.kodein.di.TypeReference

/**
 * Keeps the BottomMenuItemsProvider type argument available at runtime for Kodein lookups.
 */
class DeviceInfoTypeRef : TypeReference<BottomMenuItemsProvider>()
