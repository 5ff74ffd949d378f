/*
 * Kodein type token capturing UserSession through this subclass's generic supertype.
 */
package app.login.hack

import app.user.UserSession
import org.kodein.di.TypeReference

class UserServiceRef : TypeReference<UserSession>()
