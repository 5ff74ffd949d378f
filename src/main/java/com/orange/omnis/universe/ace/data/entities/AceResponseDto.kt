/*
 * Response wrapper holding a non-null list of AceCatalogDto catalogs.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceResponseDto(
        val catalogs: List<AceCatalogDto>
)
