/*
 * Models an SMS link with a number and a message, parceled as two strings whose order must match
 * between writing and reading.
 */
package ace.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AceSmsLink(val number: String, val message: String) : AceLinkType() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<AceSmsLink> {
        /**
         * Reads number and then message to mirror writeToParcel, since swapping them would
         * silently exchange the two fields.
         */
        override fun createFromParcel(parcel: Parcel) = AceSmsLink(
            number = parcel.readString()!!,
            message = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AceSmsLink?> = arrayOfNulls(size)
    }
}
