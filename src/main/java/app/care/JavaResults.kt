@file:JvmName("JavaResults")

package app.care

/**
 * Lets Java code hand kotlin.Result values to Kotlin callbacks and read them back
 * (Java can't name Result's box/unbox members).
 */
fun <T> deliverSuccess(callback: (Result<T>) -> Unit, value: T) = callback(Result.success(value))

fun <T> deliverFailure(callback: (Result<T>) -> Unit, error: Throwable) = callback(Result.failure(error))

/** The success value of a boxed Result, or null for a failure. */
fun resultValue(result: Any?): Any? = (result as Result<*>).getOrNull()

/** The failure of a boxed Result, or null for a success. */
fun resultError(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
