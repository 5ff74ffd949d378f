/*
 * Kodein type token for UserSession, resolved to supply the repository's user service.
 */
package app.invoices.data2

import app.user.UserSession
import org.kodein.di.TypeReference

class UserServiceRef: TypeReference<UserSession>()
