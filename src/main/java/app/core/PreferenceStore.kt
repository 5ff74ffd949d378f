package app.core

import android.content.SharedPreferences
import com.orange.omnis.domain.moshi.EpochDateAdapter
import com.orange.omnis.domain.moshi.LocaleAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Base class for deriving stores of similarly constructed data. Retrieves and stores the data
 * as Strings using a Moshi instance. By default the necessary Moshi adapters for our epoch date
 * format and locale are built in.
 */
abstract class PreferenceStore(
    protected val preferences: SharedPreferences,
    jsonAdapterFactory: JsonAdapter.Factory? = null
) {

    /**
     * Adapters added first take precedence in Moshi, so the date and locale adapters win over
     * anything the optional factory also handles.
     */
    protected val moshi: Moshi = Moshi.Builder()
        .apply {
            add(EpochDateAdapter())
            add(LocaleAdapter())
            jsonAdapterFactory?.let { factory -> add(factory) }
        }
        .build()

    fun <T> read(prefKey: String, prefClass: Class<T>): T? {
        // Any failure, such as malformed JSON, reads as null, the same as a missing key.
        return try {
            preferences.getString(prefKey, null)?.let { storedPref -> moshi.adapter(prefClass).fromJson(storedPref) }
        } catch (e: Throwable) {
            null
        }
    }

    fun <T> write(prefKey: String, value: T?, prefClass: Class<T>) {
        // A null value removes the key, so a later read returns null.
        if (value == null)
            preferences.edit().remove(prefKey).apply()
        else
            preferences.edit().putString(prefKey, moshi.adapter(prefClass).toJson(value)).apply()
    }
}
