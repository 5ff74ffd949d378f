/*
 * Gives Kodein a type token for QuantityFormatter bindings and lookups.
 */
package app.invoices.sort

import app.ui.base.QuantityFormatter
import org.kodein.di.TypeReference

class QuantityFormatterTypeRef : TypeReference<QuantityFormatter>()
