/*
 * Kodein type token for Context, the same type ContextHolderRef names.
 */
package app.core.ui.module

import android.content.Context
import org.kodein.di.TypeReference

class ContextRef : TypeReference<Context>()
