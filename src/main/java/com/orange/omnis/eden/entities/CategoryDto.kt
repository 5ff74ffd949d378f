/*
 * Pairs a required category id and name with an optional value read from the JSON key
 * overconsumption.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDto(
    val categoryId: String,
    val categoryName: String,
    @Json(name = "overconsumption") val overConsumption: String?
)
