/*
 * Picture record with three optional strings: icon, banner and screenshot.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcePictureDto(
    val icon: String?,
    val banner: String?,
    val screenshot: String?
)
