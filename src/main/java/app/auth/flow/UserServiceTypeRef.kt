/*
 * Captures the UserSession type as a Kodein type token for lookups.
 */
package app.auth.flow

import app.user.UserSession
import org.kodein.di.TypeReference

class UserServiceTypeRef : TypeReference<UserSession>()
