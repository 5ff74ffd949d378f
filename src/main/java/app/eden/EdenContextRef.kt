/*
 * Kodein type token that captures the Android Context type for runtime lookup.
 */
package app.eden

import android.content.Context
import org.kodein.di.TypeReference

class EdenContextGenericRef : TypeReference<Context>()
