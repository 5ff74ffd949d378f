/*
 * Kodein type key for retrieving an AceViewModel by its generic type.
 */
package ace.ui.catalog

import ace.model.AceViewModel
import org.kodein.di.TypeReference

internal class CatalogRef : TypeReference<AceViewModel>()
