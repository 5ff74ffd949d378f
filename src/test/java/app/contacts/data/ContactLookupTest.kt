/*
 * Tests ContactRepositoryImpl.getContact against FakeContactsProvider, registered under the
 * contacts authority. The await helper turns the LiveData it returns into a plain value. The
 * provider returns a row only for its one known number, and it records the last URI queried, so a
 * test can show that no query was made without the permission. The last test gives both cursor
 * parsers a hand-built row and checks that the photo and thumbnail URIs come from the right
 * columns.
 */
package app.contacts.data

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import app.contacts.repository.Contact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import app.AppLauncher
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * A transaction's number is looked up in the device contacts (PhoneLookup), only with
 * READ_CONTACTS granted.
 */
@RunWith(RobolectricTestRunner::class)
class ContactLookupTest {
    @After
    fun reset() = AppLauncher.reset()


    /** A contacts provider holding one contact, Anna Lee, with the number +33612345678. */
    class FakeContactsProvider : ContentProvider() {
        // Stays null until the first query, which is how the permission test proves nothing was
        // read.
        var lastUri: Uri? = null
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            lastUri = uri
            val cursor = MatrixCursor(projection)
            // The last path segment must match exactly. A formatted number such as "06 12 34 56
            // 78" would return an empty cursor.
            if (uri.lastPathSegment == "+33612345678") {
                // Each requested column is mapped in projection order; any column not listed gets
                // null.
                cursor.addRow(projection!!.map { column ->
                    when (column) {
                        ContactsContract.Data.DISPLAY_NAME -> "Anna Lee"
                        ContactsContract.Data.LOOKUP_KEY -> "anna"
                        ContactsContract.PhoneLookup.NORMALIZED_NUMBER -> "+33612345678"
                        ContactsContract.PhoneLookup.NUMBER -> "06 12 34 56 78"
                        ContactsContract.PhoneLookup.TYPE -> ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                        ContactsContract.Data.PHOTO_ID -> 0L
                        else -> null
                    }
                }.toTypedArray())
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The set flag separates an emitted null from no emission at all. The helper returns the first
     * value observed, or null if nothing arrives within 5000 ms, so a null result can mean either
     * case.
     */
    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        var set = false
        observeForever { value = it; set = true }
        val deadline = System.currentTimeMillis() + 5000
        while (!set && System.currentTimeMillis() < deadline) {
            // Idling the main looper delivers values posted to it; the short sleep gives
            // background work time to post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    @Test
    fun aKnownNumberGivesItsContact() {
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)

        val contact: Contact? = ContactRepositoryImpl(app).getContact("+33612345678").await()

        assertEquals("Anna Lee", contact?.displayName)
        // single() also checks that the contact has exactly one phone number.
        assertEquals("+33612345678", contact?.phoneNumbers?.single()?.number)
    }

    @Test
    fun anUnknownNumberGivesNoContact() {
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)

        // The unknown number gets an empty cursor from the provider, which the repository turns
        // into a null contact.
        assertNull(ContactRepositoryImpl(app).getContact("+33700000000").await())
    }

    @Test
    fun withoutThePermissionNothingIsRead() {
        // The provider instance is kept so its lastUri can be read afterwards.
        val provider = Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)

        assertNull(ContactRepositoryImpl(app).getContact("+33612345678").await())
        // A null lastUri shows the provider was never queried when the permission was denied.
        assertNull(provider.lastUri)
    }

    @Test
    fun aRowsPhotoAndThumbnailKeepTheirPlaces() {
        // Both projections list the photo before the thumbnail, in the same order.
        for (parser in listOf<(Any?) -> Any?>(GetContactFromCursor(Contact), SearchContactFromCursor(Contact))) {
            // MatrixCursor.addRow throws unless the row has as many values as the projection has
            // columns. Both projections therefore have the nine columns of the row below, matched
            // by position.
            val projection = if (parser is GetContactFromCursor) Contact.SEARCH_PROJECTION else Contact.DETAIL_PROJECTION
            // moveToFirst puts the cursor on the row, since the parser reads from the current
            // position.
            val row = MatrixCursor(projection).apply { addRow(arrayOf("Anna Lee", "anna", "content://photo", "content://thumb", 1L, "+33612345678", "06 12 34 56 78", 2, null)); moveToFirst() }
            // Each parser is a function from cursor to contact, called directly on the row.
            val contact = parser(row) as Contact
            assertEquals(Uri.parse("content://photo"), contact.photoUri)
            assertEquals(Uri.parse("content://thumb"), contact.photoThumbUri)
        }
    }
}
