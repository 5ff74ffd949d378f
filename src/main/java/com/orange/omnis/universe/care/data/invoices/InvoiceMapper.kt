/*
 * Declares how invoice DTOs become Invoice domain objects: whole lists are converted with a
 * locale, and a single detail is converted with a locale and a zeroHour string.
 */
package com.orange.omnis.universe.care.data.invoices

import com.orange.omnis.eden.entities.InvoiceDetailDto
import com.orange.omnis.eden.entities.InvoiceDto
import com.orange.omnis.library.invoices.domain.Invoice
import java.util.Locale

internal interface InvoiceMapper {

    fun mapInvoices(invoices: List<InvoiceDto>, locale: Locale): List<Invoice>
    fun mapInvoiceDetail(detail: InvoiceDetailDto, locale: Locale, zeroHour: String): Invoice
}
