/*
 * Holds one option as read from JSON: mostly nullable text, lists and flags, with name, the
 * activable, desactivable and renewable flags and compliantType required.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key for compliantType is spelled complientType, and this mapping holds both when
 * reading and when writing.
 */
@JsonClass(generateAdapter = true)
data class OptionDto(
    val id: String?,
    val name: String,
    val shortDescription: String?,
    val description: String?,
    val tags: List<Int>?,
    val value: String?,
    val terms: String?,
    val activable: Boolean,
    val desactivable: Boolean,
    val renewable: Boolean,
    val activationMode: Int?,
    @Json(name = "complientType") val compliantType: Int,
    val category: String?,
    val subCategory: String?,
    val sufficientCredit: Boolean?,
    val subscribed: Boolean?,
    val iconText: String?,
    val type: String?
)
