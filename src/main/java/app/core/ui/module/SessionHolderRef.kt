package app.core.ui.module

import app.tutorial.TutorialManager
import org.kodein.di.TypeReference

/**
 * Bind type of the TutorialManager singleton; SessionRef names the same type.
 */
class SessionHolderRef : TypeReference<TutorialManager>()
