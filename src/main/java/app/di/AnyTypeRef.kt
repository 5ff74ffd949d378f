/*
 * Subclassing TypeReference keeps the type argument Any available at runtime.
 */
package app.di

import org.kodein.di.TypeReference

class AnyTypeRef : TypeReference<Any>()
