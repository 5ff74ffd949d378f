/*
 * A second TypeReference subclass, also keeping UserState available at runtime.
 */
package app.di

import analytics.UserState
import org.kodein.di.TypeReference

class UserStateTypeRefAlt : TypeReference<UserState>()
