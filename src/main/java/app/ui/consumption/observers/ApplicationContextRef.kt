/*
 * Kodein type token that keeps the generic type Context for lookups.
 */
package app.ui.consumption.observers

import android.content.Context
import org.kodein.di.TypeReference

class ApplicationContextRef : TypeReference<Context>()
