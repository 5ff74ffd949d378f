/*
 * Holds a titled group of nested AceItem entries, which may themselves be categories, for Moshi
 * decoding and Parcelable transfer. Unlike the application and article entries, its description
 * may be null.
 */
package ace.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceCategory(
    override val title: String = "",
    override val description: String? = null,
    override val iconUrl: String? = null,
    var items: List<AceItem> = emptyList()
) : AceItem() {

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AceCategory> {
        override fun createFromParcel(parcel: Parcel) = AceCategory(
            title = parcel.readString()!!,
            description = parcel.readString(),
            iconUrl = parcel.readString(),
            items = parcel.readInt().let { count ->
                ArrayList<AceItem>(count).apply {
                    for(i in 0 until count) {
                        // Each nested item is read through its own creator, so categories inside
                        // categories round-trip at any depth.
                        add(parcel.readParcelable(AceCategory::class.java.classLoader)!!)
                    }
                }
            }
        )
        override fun newArray(size: Int) = arrayOfNulls<AceCategory>(size)
    }

    /**
     * Field order here must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(iconUrl)
        parcel.writeInt(items.size)
        items.forEach { parcel.writeParcelable(it, flags) }
    }
}
