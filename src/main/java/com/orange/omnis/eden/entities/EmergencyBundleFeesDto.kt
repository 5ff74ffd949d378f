/*
 * Holds a fee's label, amount text and whether it is free.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyBundleFeesDto(
  val label: String,
  val amount: String,
  val isFree: Boolean
)
