/*
 * A key/value pair record whose Moshi adapter is generated.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDetailDto(
    var key: String,
    var value: String
)
