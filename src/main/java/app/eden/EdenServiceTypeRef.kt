/*
 * Kodein type token that captures the EdenUserInfoRepository type for runtime lookup.
 */
package app.eden

import eden.client.EdenUserInfoRepository
import org.kodein.di.TypeReference

class EdenServiceTypeRef : TypeReference<EdenUserInfoRepository>()
