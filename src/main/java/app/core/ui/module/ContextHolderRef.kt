/*
 * Subclassing Kodein's TypeReference keeps Context as a runtime type token.
 */
package app.core.ui.module

import android.content.Context
import org.kodein.di.TypeReference

class ContextHolderRef : TypeReference<Context>()
