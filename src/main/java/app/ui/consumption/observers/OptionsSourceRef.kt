/*
 * Kodein type token that keeps the type AceViewModel for lookups.
 */
package app.ui.consumption.observers

import ace.model.AceViewModel
import org.kodein.di.TypeReference

class OptionsSourceRef : TypeReference<AceViewModel>()
