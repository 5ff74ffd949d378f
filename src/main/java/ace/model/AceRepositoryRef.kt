package ace.model

import org.kodein.di.TypeReference

/**
 * Kodein type token for AceRepository.
 */
class AceRepositoryRef : TypeReference<AceRepository>()
