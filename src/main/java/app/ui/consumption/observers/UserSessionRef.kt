/*
 * Kodein type token used to bind or fetch the UserSession.
 */
package app.ui.consumption.observers

import app.user.UserSession
import org.kodein.di.TypeReference

class UserSessionRef : TypeReference<UserSession>()
