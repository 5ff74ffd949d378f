package app.plan.store

import android.content.Context
import org.kodein.di.TypeReference

/**
 * Non-generic subclass that fixes the type argument of TypeReference to Context.
 */
internal class CareContextHolder : TypeReference<Context>()
