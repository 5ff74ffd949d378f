package ace.model

import app.user.UserSession
import u.a.a.l0

/**
 * Specializes l0 with UserSession and adds no members.
 */
class AceCatalogBox : l0<UserSession>()
