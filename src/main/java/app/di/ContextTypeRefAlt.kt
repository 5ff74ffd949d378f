package app.di

import android.content.Context
import org.kodein.di.TypeReference

/**
 * Keeps the Context type argument available at runtime for Kodein lookups.
 */
class ContextTypeRefAlt : TypeReference<Context>()
