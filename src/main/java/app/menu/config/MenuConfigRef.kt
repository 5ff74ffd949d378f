package app.menu.config

import org.kodein.di.TypeReference
import w.p.c0_2

/**
 * Type reference used to request an injected instance from Kodein
 */
class MenuConfigRef : TypeReference<c0_2>()
