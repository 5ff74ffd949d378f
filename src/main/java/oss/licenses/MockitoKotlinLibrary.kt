/*
 * Singleton Library entry for Mockito-Kotlin under the MIT license, ending with a true flag.
 */
package oss.licenses

object MockitoKotlinLibrary : Library(
    "org.mockito.kotlin:mockito-kotlin",
    "Mockito-Kotlin",
    "Copyright (c) 2016 Alex Carter",
    License.MitLicense(),
    "https://github.com/acarter/mockito-kotlin",
    true
)
