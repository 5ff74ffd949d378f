/*
 * Kodein type token that captures the EdenApi type for runtime lookup.
 */
package app.eden

import eden.api.EdenApi
import org.kodein.di.TypeReference

class EdenApiServiceRef : TypeReference<EdenApi>()
