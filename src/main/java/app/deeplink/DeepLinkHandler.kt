/*
 * Base for deep-link handlers that return true when they take a link; dependencies come from the
 * application context, which must be KodeinAware.
 */
package app.deeplink

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

abstract class DeepLinkHandler(
    val context: Context,
    val priority: Int = 0
) : KodeinAware {

    override val kodein: Kodein
        get() = (context.applicationContext as KodeinAware).kodein

    abstract fun handleDeepLink(deepLink: DeepLink): Boolean

}
