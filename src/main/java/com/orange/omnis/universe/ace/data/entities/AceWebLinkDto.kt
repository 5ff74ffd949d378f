package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonClass

/**
 * Ace catalog WebLink object
 */
@JsonClass(generateAdapter = true)
data class AceWebLinkDto (
    val id: String,
    val title: String,
    val descriptionS: String?,
    val link: String?,
    val pictures: List<AcePictureDto>?
)
