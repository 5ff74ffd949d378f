/*
 * Holds a named catalog with an optional main link, a list of polymorphic items, and optional card
 * and sheet display fields, for Moshi decoding and Parcelable transfer. Its properties are
 * mutable, and AceRepository reassigns items after loading.
 */
package ace.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AceCatalog(
    var name: String = "",
    var description: String? = null,
    var mainLink: AceLink? = null,
    var items: List<AceItem> = emptyList(),
    var sheetBackgroundUrl: String? = null,
    var cardBackgroundUrl: String? = null,
    var cardLogoUrl: String? = null,
    var cardTitle: String? = null,
    var cardSubtitle: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        // A 0/1 flag records whether mainLink is present, because AceLink is written directly
        // rather than through writeParcelable.
        if (mainLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mainLink!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(items.size)
        // writeParcelable stores each item's class name with its data, so reading rebuilds the
        // right AceItem subclass.
        items.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(sheetBackgroundUrl)
        parcel.writeString(cardBackgroundUrl)
        parcel.writeString(cardLogoUrl)
        parcel.writeString(cardTitle)
        parcel.writeString(cardSubtitle)
    }

    companion object CREATOR : Parcelable.Creator<AceCatalog> {
        override fun createFromParcel(parcel: Parcel) = AceCatalog(
            name = parcel.readString()!!,
            description = parcel.readString(),
            mainLink = if (parcel.readInt() == 0) null else AceLink.CREATOR.createFromParcel(parcel),
            items = parcel.readInt().let { count ->
                ArrayList<AceItem>(count).apply {
                    for(i in 0 until count) {
                        // The !! relies on items being a non-null list, so no null entry is ever
                        // written; each item is resolved with this class's class loader.
                        add(parcel.readParcelable(AceCatalog::class.java.classLoader)!!)
                    }
                }
            },
            sheetBackgroundUrl = parcel.readString(),
            cardBackgroundUrl = parcel.readString(),
            cardLogoUrl = parcel.readString(),
            cardTitle = parcel.readString(),
            cardSubtitle = parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<AceCatalog>(size)
    }
}
