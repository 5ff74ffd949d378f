/*
 * Kodein type token used to look up the BrowserLauncher binding.
 */
package ace.ui.catalog

import e.b.b.t.browser.BrowserLauncher
import org.kodein.di.TypeReference

class BrowserLauncherRef : TypeReference<BrowserLauncher>()
