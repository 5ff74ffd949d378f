package ace.model

import app.user.UserSession
import org.kodein.di.TypeReference

/**
 * Specializes l0 with UserSession and adds no members.
 */
class AceCatalogBox : TypeReference<UserSession>()
