/*
 * Moshi-serializable category record: required id and title, optional type, catalog items and
 * pictures.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceCategoryDto(
    val id: String,
    val type: String?,
    val title: String,
    val items: List<AceCatalogItemDto>?,
    val pictures: List<AcePictureDto>?
)
