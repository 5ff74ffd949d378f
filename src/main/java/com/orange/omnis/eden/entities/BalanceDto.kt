/*
 * Holds balance data parsed from JSON; only list must be present, and the other three fields may
 * be null.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceDto(
    val dashboardGauges: List<BalanceInfoDto>?,
    val dashboardPanel: List<BalanceInfoDto>?,
    val categories: List<CategoryDto>?,
    val list: List<BalanceInfoDto>
)
