/*
 * Defines the one call through which callers obtain the list of Library entries to display.
 */
package oss.licenses

interface LibraryProvider {
    fun getLibraries(): List<Library>
}
