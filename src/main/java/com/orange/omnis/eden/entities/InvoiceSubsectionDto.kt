/*
 * Holds one invoice subsection's list of detail elements, exchanged as JSON through Moshi.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceSubsectionDto(
    val categoriesList: List<InvoiceDetailElementDto>
)
