/*
 * Models a catalog item with a title, a description, an optional icon URL and an optional link,
 * and parcels it field by field in a fixed order.
 */
package ace.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceWebLink(
    override val title: String,
    override val description: String,
    override val iconUrl: String?,
    val link: AceLink?
) : AceItem() {

    constructor() : this("", "", null, null)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(iconUrl)
        // A 0 or 1 marker records whether link is present, and the link's own fields follow only
        // after a 1, so createFromParcel must read the marker first.
        if (link == null) out.writeInt(0)
        else out.writeInt(1).also { link.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AceWebLink> {
        override fun createFromParcel(parcel: Parcel) = AceWebLink(
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            iconUrl = parcel.readString(),
            link = if (parcel.readInt() == 0) null else AceLink.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<AceWebLink?> = arrayOfNulls(size)
    }
}
