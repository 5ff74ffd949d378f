/*
 * Registers Mockito as a test-only MIT library entry, keyed by its mockito-inline artifact.
 */
package oss.licenses

object MockitoLibrary : Library(
    "org.mockito:mockito-inline",
    "Mockito",
    "Copyright (c) 2007 Mockito contributors",
    License.MitLicense(),
    "https://github.com/mockito/mockito",
    true
)
