/*
 * Kodein type token for UserSession, the same type UserServiceRef denotes.
 */
package app.invoices.data2

import app.user.UserSession
import org.kodein.di.TypeReference

class UserServiceLookupRef: TypeReference<UserSession>()
