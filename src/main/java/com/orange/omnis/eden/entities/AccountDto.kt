/*
 * A Moshi-serialized account record in which only msisdn and plan are non-null types, while the
 * other twelve properties accept null.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDto(
    val userName: String?,
    val msisdn: String,
    val id: String?,
    val plan: String,
    val billCycleDate: String?,
    val icon: String?,
    val planDescription: String?,
    val planType: String?,
    val planId: String?,
    val status: String?,
    val accountType: String?,
    val relatedParty: List<RelatedMsisdnDto>?,
    val accountDetails: List<AccountDetailDto>?,
    val planDate: String?
)
