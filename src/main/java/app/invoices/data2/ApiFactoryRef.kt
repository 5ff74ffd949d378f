/*
 * Kodein type token for ApiFactory, passed to TT for binding lookups.
 */
package app.invoices.data2

import app.http.ApiFactory
import org.kodein.di.TypeReference

class ApiFactoryRef: TypeReference<ApiFactory>()
