package app.core.ui.module

import app.tutorial.TutorialListProvider
import org.kodein.di.TypeReference

/**
 * Bind type of the TutorialListProvider singleton registered in CoreMainUiModuleHolder.
 */
class TutorialListProviderRef : TypeReference<TutorialListProvider>()
