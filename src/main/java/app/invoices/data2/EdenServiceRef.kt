/*
 * Kodein type token for EdenUserInfoRepository, injected as the repository's eden source.
 */
package app.invoices.data2

import eden.client.EdenUserInfoRepository
import org.kodein.di.TypeReference

class EdenServiceRef: TypeReference<EdenUserInfoRepository>()
