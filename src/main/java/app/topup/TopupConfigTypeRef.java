package app.topup;

import app.user.UserSession;

import org.kodein.di.TypeReference;

/**
 * Type token for UserSession, the third TopupServiceImpl constructor argument.
 */
public final class TopupConfigTypeRef extends TypeReference<UserSession> {
}
