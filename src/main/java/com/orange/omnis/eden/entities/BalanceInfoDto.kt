/*
 * Holds one balance entry read from JSON; every property is nullable, so a key the payload omits
 * leaves its field null.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only buttonId has a JSON key that differs from its property name: it is read from buttonid.
 */
@JsonClass(generateAdapter = true)
data class BalanceInfoDto(
    val available: String?,
    val unlimited: Boolean?,
    val used: String?,
    val remaining: String?,
    val availableText: String?,
    val usedText: String?,
    val remainingText: String?,
    val nUsed: Double?,
    val nRemaining: Double?,
    val unit: String?,
    val icon: String?,
    val title: String?,
    val shortDescription: String?,
    val descriptionText: String?,
    val buttonTitle: String?,
    @Json(name = "buttonid") val buttonId: String?,
    val buttonType: String?,
    val status: String?,
    val transferable: Boolean?,
    val categoryId: String?
)
