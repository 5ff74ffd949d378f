/*
 * Passes the given plans to the callback as a successful Result.
 */
package app.care.data

import com.orange.omnis.domain.user.Plan

class PlansNotifier(
    private val callback: (Result<List<Plan>>) -> Unit,
    private val updated: List<Plan>
) {
    fun deliver() {
        callback(Result.success(updated))
    }
}
