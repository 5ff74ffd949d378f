package app.plan.store

import android.content.Context
import u.a.a.l0

/**
 * Non-generic subclass that fixes the type argument of l0 to Context.
 */
internal class CareContextHolder : l0<Context>()
