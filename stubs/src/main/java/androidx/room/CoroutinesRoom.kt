// Stand-in for androidx.room:room-ktx's CoroutinesRoom (room-ktx is not served by Maven Central):
// the one member the care DAO (app/plan/store/ConsumptionPlanDaoImpl.java) calls.
package androidx.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class CoroutinesRoom private constructor() {
    companion object {
        /** Runs the DAO's callable off the main thread, as room-ktx does with its query executor. */
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
            withContext(Dispatchers.IO) { callable.call() }
    }
}
