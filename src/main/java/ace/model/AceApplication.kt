/*
 * Holds one application entry with its links, for Moshi decoding and Parcelable transfer.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: title, description,
 * icon URL, link count, then each link.
 */
package ace.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceApplication(
    override val title: String = "",
    override val description: String = "",
    override val iconUrl: String? = null,
    val links: List<AceLink> = emptyList()
) : AceItem() {

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AceApplication> {
        /**
         * Title and description are always written from non-null properties, so the !! reads hold
         * for parcels this class wrote.
         */
        override fun createFromParcel(parcel: Parcel) = AceApplication(
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            iconUrl = parcel.readString(),
            links = parcel.readInt().let { count ->
                ArrayList<AceLink>(count).apply {
                    // Links are read inline by AceLink's creator with no class name, so exactly
                    // count link payloads must follow the count.
                    for(i in 0 until count) {
                        add(AceLink.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )
        override fun newArray(size: Int) = arrayOfNulls<AceApplication>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(iconUrl)
        parcel.writeInt(links.size)
        links.forEach { it.writeToParcel(parcel, flags) }
    }
}
