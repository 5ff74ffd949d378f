/*
 * Typed key-value store over SharedPreferences for the rating rules, built on PreferenceStore's
 * read and write. Reified calls pass the boxed Java class, so read<Long> asks for java.lang.Long.
 */
package app.rating.data

import android.content.SharedPreferences
import app.core.PreferenceStore

class RatingPreferences(preferences: SharedPreferences): PreferenceStore(preferences, null) {

    /**
     * A missing count reads as 0.
     */
    fun getTransactionCount(): Int = read<Int>("rating_transation_success") ?: 0

    /**
     * Reads and writes a preference by its key, typed by the call (read<Long>(key)).
     */
    inline fun <reified T : Any> read(key: String): T? = readValue(key, T::class.javaObjectType)

    inline fun <reified T : Any> write(key: String, value: T?) = writeValue(key, value, T::class.javaObjectType)

    @PublishedApi
    internal fun <T> readValue(key: String, prefClass: Class<T>): T? = read(key, prefClass)

    @PublishedApi
    internal fun <T> writeValue(key: String, value: T?, prefClass: Class<T>) = write(key, value, prefClass)
}
