package ace.ui.catalog

import app.catalog.observe.AceNavigationController
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import e.b.b.u.k.d.link.LinkOpener

/**
 * Singletons are built once per container scope; view models use providers, so each lookup builds
 * a new one.
 */
val AceUiModuleBindings: Kodein.Builder.() -> Unit = {
    Bind(TT(DashboardRepositoryRef()), null, null) with Singleton(scope, contextType, TT(AceRepositoryRef2()), null, true) { AceCatalogViewModelProvider(this) as AceCatalogViewModel }
    Bind(TT(AceEditorRef()), null, null) with Singleton(scope, contextType, TT(AceEditorRef2()), null, true) { AceNavigationControllerProvider(this) as AceNavigationController }
    Bind(TT(CardProviderRef()), null, null) with Singleton(scope, contextType, TT(CardProviderRef2()), null, true) { DashboardCardProvider() }

    // View models are tagged with their class name
    val aceViewModelTag = AceCatalogDetailViewModel::class.java.name
    Bind(TT(AceViewModelRef()), aceViewModelTag, null) with Provider(contextType, TT(AceViewModelTypeRef()), AceViewModelBinding)
    val catalogViewModelTag = app.catalog.observe.CatalogViewModel::class.java.name
    Bind(TT(CatalogViewModelRef()), catalogViewModelTag, null) with Provider(contextType, TT(AceRepositoryTypeRef()), AceCatalogBinding)

    Bind(TT(CatalogServiceRef()), null, null) with Singleton(scope, contextType, TT(CatalogServiceRef2()), null, true, CatalogServiceBinding)
}
