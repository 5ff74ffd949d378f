package app.contact.list

import android.net.Uri
import android.text.TextUtils
import app.contacts.repository.Contact
import androidx.lifecycle.ViewModel
import java.util.Locale

class ContactSectionItem(val contact: Contact, private val previousContact: Contact?, private val filter: String?) :
    ViewModel() {
    @JvmField val displayName = contact.displayName
    /** If a filter is given than most likely one of the numbers matches.
     * In this case, return the matching number so it can be shown explcitely */
    @JvmField val matchedName: String? = contact.phoneNumbers.firstOrNull { number ->
        number.number.contains(filter ?: " ")
    }?.number
    @JvmField val photoUri: Uri? = contact.photoUri

    @JvmField val sectionKey: String?

    private fun initialLetter(name: String) = name.getOrNull(0)?.toString()?.toUpperCase(Locale.getDefault())

    init {
        val firstLetter = initialLetter(contact.displayName)
        val prevLetter = previousContact?.displayName?.let { initialLetter(it) }
        // Only the first contact of each initial letter gets a header key. The key is null when
        // the upper-cased first letter equals the previous contact's, and also when the name is
        // empty.
        sectionKey = if (!TextUtils.equals(firstLetter, prevLetter)) firstLetter else null
    }
}
