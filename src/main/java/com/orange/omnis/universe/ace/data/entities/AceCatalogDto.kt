/*
 * Holds a named catalog with an optional list of item records.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceCatalogDto(
    val name: String,
    val items: List<AceCatalogItemDto>?
)
