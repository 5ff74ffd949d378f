/*
 * Holds a parcelable, JSON-mapped configuration of a tag with national transfer, top-up and
 * optional international transfer settings.
 */
package com.orange.omnis.universe.cynovo.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CynoVoConfiguration(
    val unifiedTag: String,
    val nationalTransfer: NationalTransfer,
    val topup: Topup,
    val internationalTransfer: InternationalTransfer? = null
) : Parcelable
