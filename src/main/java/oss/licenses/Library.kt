/*
 * Carries one library's license metadata; the class is open so singleton objects can subclass it,
 * and testOnly defaults to false.
 */
package oss.licenses

open class Library(
    val mainArtifactId: String,
    val name: String,
    val copyright: String?,
    val license: License,
    val githubLink: String,
    val testOnly: Boolean = false
)
