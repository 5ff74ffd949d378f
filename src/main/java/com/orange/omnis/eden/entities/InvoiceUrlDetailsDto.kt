package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

/**
 * Both fields are required; parsing fails if either is missing or null.
 */
@JsonClass(generateAdapter = true)
data class InvoiceUrlDetailsDto (
  val url: String,
  val urlType: Int
)
