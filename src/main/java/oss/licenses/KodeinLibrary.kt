/*
 * Describes Kodein as an MIT-licensed library entry; testOnly falls back to its default of false.
 */
package oss.licenses

object KodeinLibrary : Library(
    "org.kodein.di:kodein-di-framework-android-x",
    "Kodein",
    "Copyright (c) 2020 KODEIN SAS",
    License.MitLicense(),
    "https://github.com/Kodein-Framework/Kodein-DI"
)
