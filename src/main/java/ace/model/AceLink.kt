/*
 * Pairs an optional name with a link type and parcels both, writing the name first and then the
 * type with its concrete class recorded.
 */
package ace.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceLink(val name: String?, val type: AceLinkType) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // Recording the class here lets readParcelable find the matching subclass CREATOR, and
        // reads must follow this same order.
        out.writeParcelable(type, flags)
    }

    companion object CREATOR : Parcelable.Creator<AceLink> {
        override fun createFromParcel(parcel: Parcel) = AceLink(
            name = parcel.readString(),
            type = parcel.readParcelable<AceLinkType>(AceLink::class.java.classLoader) as AceLinkType
        )

        override fun newArray(size: Int): Array<AceLink?> = arrayOfNulls(size)
    }
}
