package app.core.ui.module

import oss.licenses.LibraryProvider
import org.kodein.di.TypeReference

/** Token for looking up every bound LibraryProvider (the third-party licences list). */
class LibraryProviderRef : TypeReference<LibraryProvider>()
