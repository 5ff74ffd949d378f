package app.feature.base;

import app.user.UserPreferences;

import u.a.a.l0;

/**
 * Empty subclass whose only role is to fix the type argument to UserPreferences.
 */
public final class UserPreferencesRef extends l0<UserPreferences> {
}
