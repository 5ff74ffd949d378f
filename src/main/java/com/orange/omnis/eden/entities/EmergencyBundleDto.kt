/*
 * Holds one bundle's fields and its fee entries, with volume and price each kept as a Double and
 * as a String; every field is non-null.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyBundleDto(
  val id: String,
  val name: String,
  val type: String,
  val nVolume: Double,
  val volume: String,
  val unitVolume: String,
  val nPrice: Double,
  val price: String,
  val unitPrice: String,
  val validity: String,
  val fees: List<EmergencyBundleFeesDto>
)
