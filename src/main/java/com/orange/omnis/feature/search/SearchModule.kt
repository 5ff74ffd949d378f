package com.orange.omnis.feature.search

import app.feature.callback.ResultListener
import com.orange.omnis.feature.search.ui.contract.SearchUiContract
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

/** The feature search behind the dashboard's search icon. */
val searchModule = Kodein.Module("searchModule") {
    bind<ResultListener>() with singleton { SearchUiContract() }
}
