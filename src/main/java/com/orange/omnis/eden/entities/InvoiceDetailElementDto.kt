/*
 * Holds one label and value pair, both of them required strings.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceDetailElementDto (
    val label: String,
    val value: String
)
