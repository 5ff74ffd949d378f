/*
 * Captures UserSession as a Kodein TypeReference for lookups keyed by type.
 */
package app.auth.wassup

import app.user.UserSession
import org.kodein.di.TypeReference

class UserSessionTypeRef : TypeReference<UserSession>()
