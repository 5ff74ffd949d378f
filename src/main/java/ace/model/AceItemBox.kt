package ace.model

import org.kodein.di.TypeReference

/**
 * Specializes l0 with IAceRepository and adds no members.
 */
class AceItemBox : TypeReference<AceRepository>()
