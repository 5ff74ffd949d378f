/*
 * Registers the catalog UI's Kodein bindings: the catalog view model, navigation controller,
 * library provider and deep-link handler as singletons, and two view models as providers that
 * build a new instance per lookup. Each binding pairs a bound-type key (a Ref class) with a
 * created-type key (a TypeRef class).
 */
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
 * The two provider bindings are tagged with their view model's class name, so a lookup must pass
 * that same tag; an untagged request for AceCatalogDetailViewModel or CatalogViewModel matches
 * neither binding.
 */
val AceUiModuleBindings: Kodein.Builder.() -> Unit = {
    Bind(TT(AceCatalogViewModelRef()), null, null) with Singleton(scope, contextType, TT(AceCatalogViewModelTypeRef()), null, true) { AceCatalogViewModelProvider(this) as AceCatalogViewModel }
    Bind(TT(AceNavigationControllerRef()), null, null) with Singleton(scope, contextType, TT(AceNavigationControllerTypeRef()), null, true) { AceNavigationControllerProvider(this) as AceNavigationController }
    Bind(TT(AceUiLibrariesRef()), null, null) with Singleton(scope, contextType, TT(AceUiLibrariesTypeRef()), null, true) { AceUiLibraries() }

    // View models are tagged with their class name
    val aceViewModelTag = AceCatalogDetailViewModel::class.java.name
    Bind(TT(AceCatalogDetailViewModelRef()), aceViewModelTag, null) with Provider(contextType, TT(AceCatalogDetailViewModelTypeRef()), AceCatalogDetailViewModelBinding)
    val catalogViewModelTag = app.catalog.observe.CatalogViewModel::class.java.name
    Bind(TT(CatalogViewModelRef()), catalogViewModelTag, null) with Provider(contextType, TT(CatalogViewModelTypeRef()), CatalogViewModelBinding)

    Bind(TT(AceDeepLinkHandlerRef()), null, null) with Singleton(scope, contextType, TT(AceDeepLinkHandlerTypeRef()), null, true, AceDeepLinkHandlerBinding)
}
