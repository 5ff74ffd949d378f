/*
 * Binding helper that hands an error key to the layout, passing zero when the key is null.
 */
@file:JvmName("FullscreenErrorLayoutKt")
package app.ui.binding

import com.orange.omnis.ui.component.FullscreenErrorLayout

fun FullscreenErrorLayout.applyErrorKey(errorKey: Int?, errorLabel: String?) {
    this.setErrorKey(errorKey ?: 0)
}
