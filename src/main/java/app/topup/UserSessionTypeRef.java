/*
 * Type token capturing UserSession's generic type for Kodein keys.
 */
package app.topup;

import app.user.UserSession;

import org.kodein.di.TypeReference;

public final class UserSessionTypeRef extends TypeReference<UserSession> {
}
