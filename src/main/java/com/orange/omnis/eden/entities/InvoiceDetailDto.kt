/*
 * Holds one invoice's detail: its subsections and optional invoice and payment link details.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceDetailDto (
    val invoiceSubsections: List<InvoiceSubsectionDto>,

    val invoiceUrl: InvoiceUrlDetailsDto?,

    val paymentUrl: InvoiceUrlDetailsDto?
)
