/*
 * Kodein type token capturing DisplayableErrorRegistry through this subclass's generic supertype.
 */
package app.login.hack

import app.ui.base.DisplayableErrorRegistry
import org.kodein.di.TypeReference

class ErrorManagerRef : TypeReference<DisplayableErrorRegistry>()
