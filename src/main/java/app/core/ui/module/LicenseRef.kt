/*
 * Kodein type token for LicenseProvider, the same type LicenseListRef names.
 */
package app.core.ui.module

import org.kodein.di.TypeReference

class LicenseRef : TypeReference<LicenseProvider>()
