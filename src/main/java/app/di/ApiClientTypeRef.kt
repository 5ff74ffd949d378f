/*
 * Subclassing TypeReference keeps the type argument ApiClient available at runtime.
 */
package app.di

import app.api.ApiClient
import org.kodein.di.TypeReference

class ApiClientTypeRef : TypeReference<ApiClient>()
