/*
 * Single-method setup hook that receives a Context, usable as a lambda.
 */
package app.wassup.setup

import android.content.Context

fun interface Initializer {
    fun initialize(context: Context)
}
