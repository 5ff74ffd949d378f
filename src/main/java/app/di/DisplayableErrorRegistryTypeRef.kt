package app.di

import app.ui.base.DisplayableErrorRegistry
import org.kodein.di.TypeReference

/**
 * Keeps the DisplayableErrorRegistry type argument available at runtime for Kodein lookups.
 */
class DisplayableErrorRegistryTypeRef : TypeReference<DisplayableErrorRegistry>()
