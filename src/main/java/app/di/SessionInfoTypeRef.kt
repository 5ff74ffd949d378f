/*
 * Subclassing TypeReference keeps the type argument SessionInfo available at runtime.
 */
package app.di

import app.common.SessionInfo
import org.kodein.di.TypeReference

class SessionInfoTypeRef : TypeReference<SessionInfo>()
