/*
 * Models a plain URL link type, parceled as its single url string and rebuilt from that string.
 */
package ace.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AceUrlLink(val url: String) : AceLinkType() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<AceUrlLink> {
        /**
         * The assertion relies on writeToParcel always writing the non-null url.
         */
        override fun createFromParcel(parcel: Parcel) = AceUrlLink(parcel.readString()!!)

        override fun newArray(size: Int): Array<AceUrlLink?> = arrayOfNulls(size)
    }
}
