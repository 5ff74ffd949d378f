package app.di

import android.content.Context
import app.services.core.SmsService
import e.b.b.t.browser.BrowserLauncher
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

// singleton creator of the BrowserLauncher binding
object BrowserLauncherFactory : (NoArgSimpleBindingKodein<Any?>) -> BrowserLauncher {
    /**
     * Context and SmsService are both resolved from the container on each call, and a missing
     * binding fails creation.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): BrowserLauncher =
        BrowserLauncher(
            binding.instance<Context>(),
            binding.instance<SmsService>()
        )
}
