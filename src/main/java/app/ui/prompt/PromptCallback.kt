/*
 * Contract for showing a prompt in a Context; other arguments are optional.
 */
package app.ui.prompt

import android.content.Context

interface PromptCallback {
    fun show(context: Context, state: Boolean? = null, callback: (() -> Unit)? = null, value: Boolean = false)
}
