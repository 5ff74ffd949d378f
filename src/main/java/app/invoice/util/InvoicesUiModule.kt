/*
 * Declares the Kodein bindings of the invoices UI. The navigator is one singleton reached under
 * two types. The download manager and the deep-link handler are singletons. The two view models
 * are providers tagged with their class names, so each lookup builds a new instance.
 */
package app.invoice.util

import app.ads.format.InvoicesViewModel
import app.ads.format.InvoiceDetailViewModel
import app.ads.format.InvoiceDownloadManager
import app.config.DashboardSettings
import app.invoices.callback.InvoicesListCallback
import app.invoices.deeplink.InvoicesDeepLinkHandler
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Kodein bindings of the invoices UI.
 */
val invoicesUiModule = Kodein.Module(name = "invoicesUiModule") {
    // instanceOrNull passes null when no AnalyticsTracker is bound.
    bind<InvoicesNavigatorImpl>() with singleton { InvoicesNavigatorImpl(instanceOrNull()) }
    // The invoices menu row looks the navigator up as InvoicesListCallback.
    bind<InvoicesListCallback>() with singleton { instance<InvoicesNavigatorImpl>() }
    bind<InvoiceDownloadManager>() with singleton { InvoiceDownloadManager(instance()) }
    // View models are tagged with their class name
    bind<InvoicesViewModel>(tag = InvoicesViewModel::class.java.name) with provider {
        InvoicesViewModel(
            instance()
        )
    }
    // The tag must match the class name used at lookup, or the binding is not found.
    bind<InvoiceDetailViewModel>(tag = InvoiceDetailViewModel::class.java.name) with provider {
        // The delegate resolves the settings on first read, which happens at once in the
        // constructor call.
        val omnisConfiguration: DashboardSettings by kodein.instance()
        InvoiceDetailViewModel(instance(), omnisConfiguration, instance())
    }
    bind<InvoicesDeepLinkHandler>() with singleton { InvoicesDeepLinkHandler(instance()) }
}
