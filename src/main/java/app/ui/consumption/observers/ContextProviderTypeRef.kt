/*
 * Subclassing lets Kodein read the Context type argument at runtime.
 */
package app.ui.consumption.observers

import android.content.Context
import org.kodein.di.TypeReference

class ContextProviderTypeRef : TypeReference<Context>()
