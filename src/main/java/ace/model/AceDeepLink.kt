/*
 * Models a link type that holds a single URL string and moves it through an Android Parcel as that
 * one string.
 */
package ace.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AceDeepLink(val url: String) : AceLinkType() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<AceDeepLink> {
        /**
         * The non-null assertion holds because writeToParcel only ever writes the non-null url.
         */
        override fun createFromParcel(parcel: Parcel) = AceDeepLink(parcel.readString()!!)

        override fun newArray(size: Int): Array<AceDeepLink?> = arrayOfNulls(size)
    }
}
