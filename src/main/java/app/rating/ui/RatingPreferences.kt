/*
 * Rating-specific PreferenceStore backed by the given SharedPreferences.
 */
package app.rating.ui

import android.content.SharedPreferences
import app.core.PreferenceStore

internal class RatingPreferences(preferences: SharedPreferences) : PreferenceStore(preferences, null)
