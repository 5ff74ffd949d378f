/*
 * Base for labels that tie a button id and a text id to a locale.
 */
package app.config

import java.util.Locale

abstract class LocalizedActionLabel(
    val buttonId: Int,
    val textId: Int,
    val locale: Locale,
    val isVisible: Boolean,
    val isDefault: Boolean = false
)
