/*
 * PreferenceStore over the given SharedPreferences; ValidityRepository writes the
 * validity_isBundled and validity_isExpired flags through it.
 */
package app.validity;

import android.content.SharedPreferences;

import app.core.PreferenceStore;

import org.jetbrains.annotations.NotNull;

public final class ValidityPreferences extends PreferenceStore {

    public ValidityPreferences(@NotNull SharedPreferences preferences) {
        super(preferences, null);
    }

}
