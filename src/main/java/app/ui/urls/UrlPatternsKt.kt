/*
 * Builds regexes anchored at the configured expose URL: one for invoices paths, and one for get
 * queries that contain both subsection=account and subsection=balance, in either order.
 */
package app.ui.urls

import app.config.EdenConfiguration
import app.network.buildExposeUrl

fun Regex.Companion.invoicesUrlPattern(edenConfiguration: EdenConfiguration): Regex{ return Regex("^" + edenConfiguration.buildExposeUrl()+ "/invoices.*")}

fun Regex.Companion.accountBalanceUrlPattern(edenConfiguration: EdenConfiguration): Regex{
    return Regex("^" + edenConfiguration.buildExposeUrl() +"/get\\?(?=.*subsection=account)(?=.*subsection=balance).*")
}
