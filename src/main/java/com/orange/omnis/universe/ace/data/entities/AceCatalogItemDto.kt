/*
 * Holds one catalog entry with four optional slots, each a nested record.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceCatalogItemDto(
    val article: AceArticleDto?,
    val application: AceApplicationDto?,
    val category: AceCategoryDto?,
    val weblink: AceWebLinkDto?
)
