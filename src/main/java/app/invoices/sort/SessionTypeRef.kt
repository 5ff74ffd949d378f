package app.invoices.sort

import app.ui.base.QuantityFormatter
import u.a.a.TypeReference

/**
 * Subclassing keeps the QuantityFormatter type argument readable at runtime despite erasure.
 */
class SessionTypeRef : TypeReference<QuantityFormatter>()
