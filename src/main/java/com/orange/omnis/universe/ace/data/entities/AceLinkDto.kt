/*
 * Link record: required name; optional call, web, local, sms and message strings.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceLinkDto(
    val name: String,
    val call: String?,
    val web: String?,
    val local: String?,
    val sms: String?,
    val message: String?
)
