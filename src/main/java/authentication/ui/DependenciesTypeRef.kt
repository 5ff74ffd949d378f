/*
 * Captures UiDependencies as a Kodein TypeReference for lookups keyed by type.
 */
package authentication.ui

import org.kodein.di.TypeReference

class DependenciesTypeRef : TypeReference<UiDependencies>()
