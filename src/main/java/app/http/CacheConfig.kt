/*
 * Maps URLs that fully match urlRegex to a max-age in seconds; negative values count as zero.
 */
package app.http

data class CacheConfig(val urlRegex: Regex, val duration: Int)
