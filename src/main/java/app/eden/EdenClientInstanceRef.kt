/*
 * Kodein type token that captures the EdenClient type for runtime lookup.
 */
package app.eden

import eden.api.EdenClient
import org.kodein.di.TypeReference

class EdenClientInstanceRef : TypeReference<EdenClient>()
