/*
 * Captures EdenUserInfoRepository as a Kodein TypeReference for lookups keyed by type.
 */
package app.auth.wassup

import eden.client.EdenUserInfoRepository
import org.kodein.di.TypeReference

class EdenUserInfoRepositoryTypeRef : TypeReference<EdenUserInfoRepository>()
