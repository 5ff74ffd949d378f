package app.rating.data

import rating.rules.RatingRules
import org.kodein.di.TypeReference

/**
 * Kodein type token for RatingRules, the same type as RatingRulesRef.
 */
class RatingRulesTypeRef : TypeReference<RatingRules>()
