package app.di

import app.ui.base.MenuItemsProvider
import org.kodein.di.TypeReference

/**
 * Keeps the MenuItemsProvider type argument available at runtime for Kodein lookups.
 */
class MenuItemsProviderTypeRefAlt : TypeReference<MenuItemsProvider>()
