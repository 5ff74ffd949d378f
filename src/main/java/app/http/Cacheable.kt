/*
 * Marker for functions, kept at runtime so it can be read by reflection.
 */
package app.http

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cacheable
