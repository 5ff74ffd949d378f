/*
 * Captures BrowserLauncher as a Kodein TypeReference for lookups keyed by type.
 */
package authentication.ui

import e.b.b.t.browser.BrowserLauncher
import org.kodein.di.TypeReference

class NavigationControllerTypeRef : TypeReference<BrowserLauncher>()
