/*
 * Loads contacts from the Android contacts provider and exposes them as a paged LiveData list plus
 * a LiveData list of index letters. setSearchQuery builds a ContactDataSourceFactory for the
 * query, wraps its ContactPageSource in a PagedList and posts it to pagedListSource. On the
 * initial load the source scans every matching contact to post the index letters and to get the
 * total count, then fetches the first rows through queryContacts. Later ranges call queryContacts
 * with LIMIT and OFFSET in the same sort order. getContact is separate: it looks up one contact by
 * phone number on the background executor.
 */
package app.contacts.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.PhoneLookup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import app.contacts.repository.Contact
import app.contacts.repository.ContactRepository
import app.ui.implicit.CursorUtilsKt
import timber.log.Timber

class ContactRepositoryImpl(private val context: Context) : ContactRepository {

    private val pagedListSource = MutableLiveData<PagedList<Contact>>()
    val pagedList: LiveData<PagedList<Contact>> = pagedListSource
    override fun getContactPages(): LiveData<PagedList<Contact>> = pagedList

    private val contactNamesSource = MutableLiveData<List<String>>()
    override fun getIndexLetters(): LiveData<List<String>> = contactNamesSource

    /**
     * Returns at once with an empty LiveData that is filled later. It is set to null when
     * READ_CONTACTS is not granted, when the query returns no cursor, or when the cursor has no
     * rows.
     */
    override fun getContact(contactNumber: String): LiveData<Contact> {
        val contact = MutableLiveData<Contact>()
        AppExecutors.backgroundExecutor.execute {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                context.contentResolver.query(
                    Uri.withAppendedPath(
                        PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(contactNumber)
                    ),
                    Contact.SEARCH_PROJECTION, null, null, null)?.use { cursor ->
                    val parser = GetContactFromCursor(Contact)
                    // Only the first row is parsed, so a number shared by several contacts yields
                    // just one of them.
                    contact.postValue(if (cursor.moveToFirst()) parser(cursor) as Contact? else null)
                    // Without this return, the fall-through below would overwrite the parsed
                    // contact with null.
                    return@execute
                }
            }
            contact.postValue(null)
        }
        return contact
    }

    companion object {

        /**
         * Takes the repository explicitly because this companion function has no instance of its
         * own through which to call buildContactUri.
         */
        fun queryContacts(
            repo: ContactRepositoryImpl,
            context: Context,
            filter: String?,
            limit: Int,
            offset: Int
        ): List<Contact> {
            Timber.d("Fetching $limit contacts for filter '$filter' at offset $offset (on thread " +
                    "${Thread.currentThread()})")

            val contentResolver = context.contentResolver
            val contactUri = repo.buildContactUri(filter)

            val phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                .buildUpon()
                .appendQueryParameter(ContactsContract.REMOVE_DUPLICATE_ENTRIES, "true")
                .build()
            val result = mutableListOf<Contact>()
            // Rows whose sort key starts with a character in the listed letter ranges sort first
            // (0). Others, such as a key starting with a digit, sort after them (1). GLOB is
            // case-sensitive, so both cases are listed. LIMIT and OFFSET are appended to the ORDER
            // BY text, so SQL does the paging: limit 20 and offset 40 return rows 41 to 60 of this
            // order.
            val sortOrder = "CASE WHEN ${Contacts.SORT_KEY_PRIMARY} " +
                    "GLOB '[a-zA-Z${'\u00C0'}-${'\u00D6'}${'\u00D8'}-${'\u00F6'}" +
                    "${'\u00F8'}-${'\u017F'}]*' " +
                    "THEN 0 ELSE 1 END ASC, " +
                    "${Contacts.SORT_KEY_PRIMARY} COLLATE LOCALIZED ASC" +
                    " LIMIT $limit OFFSET $offset"
            // Only contacts that have a phone number and belong to a visible group are returned.
            // Each row and the result list are handed to ContactLookupQuery.
            contentResolver.query(
                contactUri,
                Contact.BASIC_PROJECTION,
                "${Contacts.HAS_PHONE_NUMBER} = 1 AND ${Contacts.IN_VISIBLE_GROUP}= 1",
                null,
                sortOrder)?.use { cursor ->
                CursorUtilsKt.forEach(cursor, ContactLookupQuery(cursor, contentResolver, phoneUri, result))
            }
            Timber.d("posting results for $filter ${result.size}/$limit items at $offset")
            result.forEachIndexed { index, contact ->
                Timber.v("Contact $index : $contact")
            }
            return result
        }
    }

    override fun setSearchQuery(query: String?) {
        val sourceFactory = ContactDataSourceFactory(query)
        // Placeholders need the total count that loadInitial reports. loadInitial ignores the
        // 60-row hint and always loads 20 rows from position 0.
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(20)
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(60)
            .setMaxSize(Int.MAX_VALUE)
            .build()

        val dataSource = sourceFactory.source
        val newPagedList = PagedList.Builder(dataSource, pagedListConfig)
            .setNotifyExecutor(AppExecutors.mainThreadExecutor)
            .setFetchExecutor(AppExecutors.backgroundExecutor)
            .build()
        // postValue lets this run off the main thread. Observers receive the new list on the main
        // thread.
        pagedListSource.postValue(newPagedList)
    }

    private fun buildContactUri(filter: String?): Uri {
        // A null filter lists all contacts. Otherwise the filter is added as a path segment of the
        // provider's filter URI.
        val contactUriBuilder = if (filter == null)
            Contacts.CONTENT_URI.buildUpon()
        else
            Contacts.CONTENT_FILTER_URI
                .buildUpon()
                .appendPath(filter)

        contactUriBuilder.appendQueryParameter(
            ContactsContract.REMOVE_DUPLICATE_ENTRIES,
            "true"
        )

        return contactUriBuilder.build().also { contactUri ->
            Timber.v("Build contactUri: $contactUri")
        }
    }

    inner class ContactDataSourceFactory(
        private val query: String?
    ) : DataSource.Factory<Int, Contact>() {

        inner class ContactPageSource : PositionalDataSource<Contact>() {
            override fun loadInitial(
                params: LoadInitialParams,
                callback: LoadInitialCallback<Contact>
            ) {
                val contentResolver = context.contentResolver
                val contactUri = buildContactUri(query)
                // Must match the order used in queryContacts, but without LIMIT, so that index
                // letters line up with the positions later pages load.
                val sortOrder =
                    "CASE WHEN ${Contacts.SORT_KEY_PRIMARY} GLOB '[a-zA-Z${'\u00C0'}-${'\u00D6'}${'\u00D8'}-${'\u00F6'}${'\u00F8'}-${'\u017F'}]*' " +
                            "THEN 0 ELSE 1 END ASC, ${Contacts.SORT_KEY_PRIMARY} COLLATE LOCALIZED ASC"

                // one index letter per matching contact, so its size is the total count
                val indexLetters = mutableListOf<String>()
                contentResolver.query(
                    contactUri,
                    Contact.BASIC_PROJECTION,
                    "${Contacts.HAS_PHONE_NUMBER} = 1 AND ${Contacts.IN_VISIBLE_GROUP}= 1",
                    null,
                    sortOrder)?.use { cursor ->
                    CursorUtilsKt.forEach(cursor,
                        CollectRowFunction(
                            indexLetters,
                            cursor,
                            IndexLetterFromCursor(Contact)
                        )
                    )
                }
                // Index letters are posted before the first page is delivered.
                contactNamesSource.postValue(indexLetters)

                val result =
                    queryContacts(
                        this@ContactRepositoryImpl,
                        context,
                        query,
                        20,
                        0
                    )
                val totalCount = indexLetters.size
                callback.onResult(result, 0, totalCount)
            }

            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Contact>) {
                // The paging positions map straight onto the query: loadSize becomes LIMIT and
                // startPosition becomes OFFSET.
                val result = queryContacts(
                    this@ContactRepositoryImpl,
                    context,
                    query,
                    params.loadSize,
                    params.startPosition
                )
                callback.onResult(result)
            }
        }

        /**
         * Built once per factory, and create returns this same instance. A new search gets a new
         * source only through a new factory.
         */
        val source = ContactPageSource()

        override fun create(): DataSource<Int, Contact> {
            return source
        }
    }
}
