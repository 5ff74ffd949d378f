/*
 * Kodein type token used to look up the UserSession binding.
 */
package ace.ui.catalog

import app.user.UserSession
import org.kodein.di.TypeReference

class UserServiceRef : TypeReference<UserSession>() {}
