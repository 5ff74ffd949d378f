package app.di

import e.b.b.t.browser.BrowserLauncher
import org.kodein.di.TypeReference

/**
 * Keeps the BrowserLauncher type argument available at runtime for Kodein lookups.
 */
class BrowserLauncherTypeRef : TypeReference<BrowserLauncher>()
