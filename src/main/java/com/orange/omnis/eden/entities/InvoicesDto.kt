/*
 * Holds an optional invoice list and an optional next bill date string.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoicesDto (
    val invoices: List<InvoiceDto>?,
    val nextBillDate: String?
)
