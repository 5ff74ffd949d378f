package app.di

import app.ui.base.QuantityFormatter
import org.kodein.di.TypeReference

/**
 * Keeps the QuantityFormatter type argument available at runtime for Kodein lookups.
 */
class QuantityFormatterTypeRef : TypeReference<QuantityFormatter>()
