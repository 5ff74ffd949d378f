/*
 * An error key with optional text and info resources and a level.
 */
package app.ui.base

data class DisplayableError(val key: Int, val displayTextRes: Int? = null, val displayInfoRes: Int? = null, val errorLevel: ErrorLevel = ErrorLevel.GENERIC)
