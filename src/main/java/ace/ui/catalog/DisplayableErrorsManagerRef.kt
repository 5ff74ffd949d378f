/*
 * Kodein type token used to look up the DisplayableErrorRegistry binding.
 */
package ace.ui.catalog

import app.ui.base.DisplayableErrorRegistry
import org.kodein.di.TypeReference

class DisplayableErrorsManagerRef : TypeReference<DisplayableErrorRegistry>() {}
