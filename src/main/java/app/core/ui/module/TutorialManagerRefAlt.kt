package app.core.ui.module

import app.tutorial.TutorialManager
import org.kodein.di.TypeReference

/**
 * Created type of the TutorialManager singleton, the same type as TutorialManagerRef.
 */
class TutorialManagerRefAlt : TypeReference<TutorialManager>()
