/*
 * Parcelable, JSON-mapped balance of an account, where dateTime defaults to 0 when not given.
 */
package com.orange.omnis.universe.cynovo.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserOMBalance(
    val account: UserOMBalanceAccount,
    val amount: Double,
    val dateTime: Long = 0
) : Parcelable
