/*
 * Groups catalog keys, offline catalog files and web-link modes with an HTTP client config. Only
 * the offline catalog lookup has behavior.
 */
package app.config

import app.http.ApiHttpClientConfig
import com.orange.omnis.domain.user.Plan
import java.util.Locale

data class AceConfiguration(
		val httpClientConfiguration: ApiHttpClientConfig,
		val sheetsCatalogKeysByPlanType: Map<Plan.PlanType, List<String>> = emptyMap(),
		val prospectSheetsCatalogKeys: List<String>? = null,
		val defaultSheetsCatalogKeys: List<String> = emptyList(),
		val offlineCatalogFileByLanguage: Map<String, Int> = emptyMap(),
		val useLocaleCountryByLanguage: Map<LocalizedActionLabel, Boolean> = emptyMap(),
		val webLinkJourneyTypeByCatalogKey: Map<String, UrlOpenMode> = emptyMap()
) {
	/**
	 * Compares language keys without regard to case, so "FR" or "fr" matches a French locale. If
	 * several keys match, the first in map order wins; null means none matched.
	 */
	fun getOfflineCatalogId(locale: Locale) = offlineCatalogFileByLanguage.filterKeys { it.equals(locale.language, true) }.values.firstOrNull()
}
