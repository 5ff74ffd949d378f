/*
 * Models a phone link that holds one number string, parceled as that single string and read back
 * into a new instance.
 */
package ace.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AcePhoneLink(val number: String) : AceLinkType() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
    }

    companion object CREATOR : Parcelable.Creator<AcePhoneLink> {
        /**
         * The non-null assertion holds because writeToParcel writes number, which is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = AcePhoneLink(parcel.readString()!!)

        override fun newArray(size: Int): Array<AcePhoneLink?> = arrayOfNulls(size)
    }
}
