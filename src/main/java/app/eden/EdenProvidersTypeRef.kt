/*
 * Kodein type token that captures the EdenModuleProviders type for runtime lookup.
 */
package app.eden

import org.kodein.di.TypeReference

class EdenProvidersTypeRef : TypeReference<EdenModuleProviders>()
