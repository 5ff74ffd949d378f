package app.rating.data

import rating.rules.RatingRules
import org.kodein.di.TypeReference

/**
 * Kodein type token for RatingRules, the same type as RatingDecisionRef.
 */
class RatingDecisionRef2 : TypeReference<RatingRules>()
