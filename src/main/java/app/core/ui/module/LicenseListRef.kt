/*
 * Kodein type token for LicenseProvider; LicenseRef names the same type.
 */
package app.core.ui.module

import org.kodein.di.TypeReference

class LicenseListRef : TypeReference<LicenseProvider>()
