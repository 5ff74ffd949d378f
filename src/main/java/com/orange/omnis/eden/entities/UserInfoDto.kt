/*
 * Holds user info read from JSON: an optional balance, an optional account and an optional refresh
 * timestamp.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoDto(val balance: BalanceDto?, val account: AccountDto?,
                       val refreshDate: Long?)
