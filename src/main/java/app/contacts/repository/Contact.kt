/*
 * Models a device contact with its phone numbers, plus the column lists used to query the Android
 * contacts provider. Equality and hashing compare every field, so two contacts match only if their
 * phone number lists match in the same order. flattenPhoneNumber merges several rows for one
 * contact into a single entry.
 */
package app.contacts.repository

import android.net.Uri
import android.provider.ContactsContract

class Contact(val lookupKey: String?, val displayName: String, val photoUri: Uri?, val photoThumbUri: Uri?, val photoId: Long, val phoneNumbers: List<PhoneNumber>) {

    override fun toString() = "Contact $displayName $lookupKey"

    override fun equals(other: Any?) = other === this || (other is Contact
            && lookupKey == other.lookupKey
            && displayName == other.displayName
            && photoUri == other.photoUri
            && photoThumbUri == other.photoThumbUri
            && photoId == other.photoId
            && phoneNumbers == other.phoneNumbers)

    /**
     * Folds each field's hash with the multiplier 31, using 0 for null fields, so equal contacts
     * always hash alike.
     */
    override fun hashCode() = ((((((lookupKey?.hashCode()?:0) * 31 + displayName.hashCode()) * 31 + (photoUri?.hashCode() ?: 0)) * 31 + (photoThumbUri?.hashCode() ?: 0)) * 31 + photoId.hashCode()) * 31 + phoneNumbers.hashCode())

    companion object {

        // @JvmField lets Java read this array as a static field, while the other two arrays are
        // reached through the companion.
        @JvmField
        val DETAIL_PROJECTION = arrayOf(
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.LOOKUP_KEY,
                ContactsContract.Data.PHOTO_URI,
                ContactsContract.Data.PHOTO_THUMBNAIL_URI,
                ContactsContract.Data.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL)

        val BASIC_PROJECTION = arrayOf(
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.LOOKUP_KEY)

        // Uses the same columns as the detail query, but with phone lookup column names for
        // searches by number.
        val SEARCH_PROJECTION = arrayOf(
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.LOOKUP_KEY,
                ContactsContract.Data.PHOTO_URI,
                ContactsContract.Data.PHOTO_THUMBNAIL_URI,
                ContactsContract.Data.PHOTO_ID,
                ContactsContract.PhoneLookup.NORMALIZED_NUMBER,
                ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.PhoneLookup.TYPE,
                ContactsContract.PhoneLookup.LABEL)

        // Takes identity and photo fields from the first contact and joins all numbers without
        // duplicates, keeping first-seen order. For example, rows with numbers {1,2} and {2,3}
        // give {1,2,3}. An empty list gives null.
        fun List<Contact>.flattenPhoneNumber(): Contact? =
                firstOrNull()?.let { first ->
                    Contact(first.lookupKey, first.displayName, first.photoUri, first.photoThumbUri, first.photoId,
                            map { it.phoneNumbers }.flatten().distinct())
                }
    }
}
