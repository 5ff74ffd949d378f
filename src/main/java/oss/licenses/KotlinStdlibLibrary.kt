/*
 * Describes the Kotlin standard library as an MIT-licensed entry, keyed by its kotlin-stdlib-jdk8
 * artifact coordinates.
 */
package oss.licenses

object KotlinStdlibLibrary : Library(
    "org.jetbrains.kotlin:kotlin-stdlib-jdk8",
    "Kotlin Programming Language",
    "Copyright 2010-2016 JetBrains s.r.o.",
    License.MitLicense(),
    "https://github.com/JetBrains/kotlin"
)
