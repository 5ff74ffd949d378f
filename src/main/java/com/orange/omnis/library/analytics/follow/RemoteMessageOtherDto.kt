package com.orange.omnis.library.analytics.follow

import com.squareup.moshi.Json

/**
 * norleNor is non-null, so Moshi rejects a payload that lacks the "FA" key.
 */
data class RemoteMessageOtherDto(
    @Json(name = "FA") val norleNor: RemoteMessageNorleNorDto
)
