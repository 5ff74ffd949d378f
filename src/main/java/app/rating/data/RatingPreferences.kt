package app.rating.data

import android.content.SharedPreferences
import app.core.PreferenceStore

class RatingPreferences(preferences: SharedPreferences): PreferenceStore(preferences, null) {

    /**
     * Key must match RatingPolicy's writes; an absent value reads as 0.
     */
    fun getTransactionCount(): Int = read("rating_transation_success") ?: 0
}
