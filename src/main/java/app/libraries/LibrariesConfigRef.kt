package app.libraries

import org.kodein.di.TypeReference
import w.p.c0_2

/**
 * Type reference used to request an injected instance from Kodein
 */
class LibrariesConfigRef : TypeReference<c0_2>()
