/*
 * Loads catalogs for a locale from aceApi. When the request fails, it loads them instead from a
 * bundled raw JSON resource, parsed with its own Moshi adapter. Both paths map DTOs through
 * AceDtoMapper, and top-level items titled "_settings" are dropped before the Result reaches
 * onComplete.
 */
package ace.repository

import android.content.Context
import app.config.AceConfiguration
import app.network.NetworkResultHandler
import app.network.orTrue
import ace.model.AceCatalog
import ace.model.AceRepository as IAceRepository
import com.orange.omnis.domain.moshi.EpochDateAdapter
import com.orange.omnis.universe.ace.data.entities.AceResponseDto
import com.squareup.moshi.Moshi
import java.util.Locale
import java.util.Scanner

class AceRepository(
    private val aceApi: AceApi,
    private val context: Context,
    private val catalogResources: AceConfiguration?
) : NetworkResultHandler(), IAceRepository{

    private val moshi = Moshi.Builder().add(EpochDateAdapter()).build()
    private val responseAdapter = moshi.adapter(AceResponseDto::class.java)

    private val mapper = AceDtoMapper(context.applicationContext)

    override fun fetchLinks(
        locale: Locale,
        onComplete: (Result<List<AceCatalog>>) -> Unit
    ) {
        // With no configuration, no entry whose key's locale matches, or a null value, the choice
        // falls to orTrue.
        val countryEnabled = catalogResources?.useLocaleCountryByLanguage
            ?.entries?.firstOrNull { it.key.locale == locale }?.value.orTrue()

        // For example, locale fr_FR sends "fr_FR" when enabled and "fr" otherwise.
        val locId = if (countryEnabled) locale.toString() else locale.language

        val call = aceApi.getCatalog(locId)
        enqueueCall(call, { result ->
            var res = result
            val resError = result.exceptionOrNull()
            if(resError != null) {
                // On failure, fall back to the catalog bundled as a raw resource, or rethrow the original error
                runCatching {
                    // A missing resource id, an empty file or a null parse result makes the elvis
                    // rethrow resError, so runCatching yields the original failure. A read or
                    // parse exception replaces that error instead.
                    val rawId = catalogResources?.getOfflineCatalogId(locale)
                    rawId?.let {
                            val fileText = context.resources.openRawResource(it).use {
                                // The \\A delimiter makes the whole stream one token; an empty
                                // stream gives null.
                                Scanner(it).useDelimiter("\\A").run {
                                    if (hasNext()) next() else null
                                }
                            }
                            fileText?.let(responseAdapter::fromJson)?.catalogs?.map(mapper::toCatalog)
                    } ?: throw resError
                }.let { res = it }
            }
            // Only successful results are changed; items nested inside categories are not
            // filtered.
            res.getOrNull()?.forEach { it.items = it.items.filterNot { it.title == "_settings" } }
            onComplete(res)
        }) { response ->
            response.catalogs.map(mapper::toCatalog)
        }
    }
}
