@file:JvmName("PlanResults")

package app.care.consumption.balances

import app.core.ApiError
import app.network.errorOrNull

/*
 * Per-plan load results (kotlin.Result, boxed in the universe's map) read from Java.
 */

/** The value of a per-plan result: the plan on success, its failure otherwise. */
fun valueOf(result: Any?): Any? = (result as? Result<*>)?.let { it.getOrNull() ?: it.exceptionOrNull() }

/** The ApiError a failed per-plan result carries, or null. */
fun errorOf(result: Any?): ApiError? = (result as? Result<*>)?.errorOrNull()
