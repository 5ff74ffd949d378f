/*
 * Wraps an optional list of OptionDto under the JSON key options.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsDto(
    val options: List<OptionDto>?
)
