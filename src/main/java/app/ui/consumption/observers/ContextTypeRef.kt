package app.ui.consumption.observers

import android.content.Context
import org.kodein.di.TypeReference

/**
 * Subclass to represent the context type reference in the dependency injection container.
 */
class ContextTypeRef : TypeReference<Context>()
