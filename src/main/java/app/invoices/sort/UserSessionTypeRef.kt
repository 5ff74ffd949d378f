/*
 * Gives Kodein a type token for UserSession bindings and lookups.
 */
package app.invoices.sort

import app.user.UserSession
import org.kodein.di.TypeReference

class UserSessionTypeRef : TypeReference<UserSession>()
