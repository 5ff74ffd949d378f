/*
 * Holds the optional list of emergency credits read from one JSON object.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyCreditsDto(
  val emergencyCredits: List<EmergencyCreditDto>?
)
