/*
 * Type token with UserPreferences as its generic argument, so Kodein can resolve that type despite
 * erasure.
 */
package app.feature.base;

import app.user.UserPreferences;

import org.kodein.di.TypeReference;

public final class UserPreferencesRef extends TypeReference<UserPreferences> {
}
