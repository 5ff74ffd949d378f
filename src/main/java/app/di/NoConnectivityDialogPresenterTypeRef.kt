package app.di

import app.ui.base.NoConnectivityDialogPresenter
import org.kodein.di.TypeReference

/**
 * Keeps the NoConnectivityDialogPresenter type argument available at runtime for Kodein lookups.
 */
class NoConnectivityDialogPresenterTypeRef : TypeReference<NoConnectivityDialogPresenter>()
