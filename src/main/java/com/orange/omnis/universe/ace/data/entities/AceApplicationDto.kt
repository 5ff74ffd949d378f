/*
 * Holds one application's data as read from JSON. Only id and title must be present.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceApplicationDto(
    val id: String,
    val version: String?,
    val publisher: String?,
    val launchLink: String?,
    val title: String,
    val descriptionR: String?,
    val links: List<AceLinkDto>?,
    val pictures: List<AcePictureDto>?,
)
