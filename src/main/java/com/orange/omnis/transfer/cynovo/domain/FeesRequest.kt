/*
 * Moshi-serialisable fees request; senderWallet, reason and cashoutFeesIncluded are nullable, and
 * cashoutFeesIncluded defaults to false.
 */
package com.orange.omnis.transfer.cynovo.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeesRequest(
    var amount: String,
    var currency: String,
    var type: String,
    var peer: String,
    var senderWallet: String?,
    var reason: String?,
    var cashoutFeesIncluded: Boolean? = false
)
