/*
 * Holds a remote message's attachment and deep link URL, read by Moshi from "dlu".
 */
package com.orange.omnis.library.analytics.follow

import com.squareup.moshi.Json

data class RemoteMessageNorleNorDto(
    val attachment: String?,
    @Json(name = "dlu") val deepLinkUrl: String?
)
