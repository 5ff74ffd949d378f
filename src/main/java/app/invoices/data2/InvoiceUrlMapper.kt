/*
 * Converts an invoice URL DTO into a domain Url, making relative paths absolute against a base URL
 * and mapping the numeric type code.
 */
package app.invoices.data2

import android.webkit.URLUtil
import com.orange.omnis.eden.entities.InvoiceUrlDetailsDto
import com.orange.omnis.library.invoices.domain.Url

class InvoiceUrlMapper {

    fun toUrl(urlDetailsDto: InvoiceUrlDetailsDto, baseUrl: String): Url =
        Url(
            path = when {
                // A string that is not a valid URL is treated as relative: base b/ and path x give
                // b/x, with exactly one slash between them.
                URLUtil.isValidUrl(urlDetailsDto.url) -> urlDetailsDto.url
                else -> baseUrl.removeSuffix("/") + "/${urlDetailsDto.url}"
            },
            type = when (urlDetailsDto.urlType) {
                // Codes other than 1, 2 and 3 map to UNKNOWN.
                1 -> Url.UrlType.WEB_VIEW
                2 -> Url.UrlType.API
                3 -> Url.UrlType.FILE
                else -> Url.UrlType.UNKNOWN
            }
        )
}
