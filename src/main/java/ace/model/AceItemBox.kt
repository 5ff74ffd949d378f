package ace.model

import u.a.a.l0

/**
 * Specializes l0 with IAceRepository and adds no members.
 */
class AceItemBox : l0<IAceRepository>()
