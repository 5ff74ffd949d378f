/*
 * Holds the optional list of emergency bundles read from one JSON object.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyBundlesDto(
  val emergencyBundles: List<EmergencyBundleDto>?
)
