/*
 * Holds one emergency credit; only id must be present, and every other field may be absent or
 * null.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyCreditDto(
  val id: String,
  val nAmount: Double?,
  val amount: String?,
  val nFees: Double?,
  val total: String?,
  val unit: String?,
  val validity: String?
)
