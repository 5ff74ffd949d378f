/*
 * Type key AceDeepLinkHandlerBinding uses to fetch the Android Context from Kodein.
 */
package ace.ui.catalog

import android.content.Context
import org.kodein.di.TypeReference

internal class ContextRef : TypeReference<Context>()
