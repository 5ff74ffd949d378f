/*
 * Holds legal info files keyed by language and one third-party software file.
 */
package app.config

data class AboutFilesConfiguration(
		val legalInfoFileByLanguage: Map<String, String> = mapOf(),
		val thirdPartySoftwaresFile: String
)
