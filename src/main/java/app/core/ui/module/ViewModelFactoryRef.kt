package app.core.ui.module

import org.kodein.di.TypeReference

/**
 * Kodein token that keeps the full generic type at runtime despite erasure.
 */
class ViewModelFactoryRef : TypeReference<androidx.lifecycle.ViewModelProvider.Factory>()
