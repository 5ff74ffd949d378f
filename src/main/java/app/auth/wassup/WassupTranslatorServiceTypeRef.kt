/*
 * Captures WassupTranslatorService as a Kodein TypeReference for lookups keyed by type.
 */
package app.auth.wassup

import app.wassup.translator.WassupTranslatorService
import org.kodein.di.TypeReference

class WassupTranslatorServiceTypeRef : TypeReference<WassupTranslatorService>()
