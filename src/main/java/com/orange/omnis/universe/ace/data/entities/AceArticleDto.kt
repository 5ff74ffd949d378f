/*
 * Holds one article record with a required id and title, plus optional descriptions, links and
 * pictures.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceArticleDto(
    val id: String,
    val title: String,
    val descriptionR: String?,
    val descriptionS: String?,
    val descriptionP: String?,
    val links: List<AceLinkDto>?,
    val pictures: List<AcePictureDto>?
)
