package app.core.ui.module

import app.tutorial.TutorialManager
import org.kodein.di.TypeReference

/**
 * Bind type of the TutorialManager singleton; TutorialManagerRefAlt names the same type.
 */
class TutorialManagerRef : TypeReference<TutorialManager>()
