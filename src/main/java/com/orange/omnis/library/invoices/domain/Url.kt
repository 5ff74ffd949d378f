package com.orange.omnis.library.invoices.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Url(@JvmField val path: String, @JvmField val type: UrlType) : Parcelable {

    @JsonClass(generateAdapter = false)
    enum class UrlType {
        WEB_VIEW,
        API,
        FILE,
        UNKNOWN
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Url> {
            // Reads in the order writeToParcel writes: path, then the type name. A name that is
            // not a UrlType constant makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = Url(parcel.readString()!!, UrlType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<Url?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(path)
            // The type is stored by constant name, so renaming a constant breaks reading parcels
            // that were already written.
            writeString(type.name)
        }
    }
}
