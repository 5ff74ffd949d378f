/*
 * Describes Moshi as an Apache-licensed library entry, keyed by its moshi-kotlin artifact.
 */
package oss.licenses

object MoshiLibrary : Library(
    "com.squareup.moshi:moshi-kotlin",
    "Moshi",
    "Copyright 2015 Square, Inc.",
    License.ApacheLicense(),
    "https://github.com/square/moshi"
)
