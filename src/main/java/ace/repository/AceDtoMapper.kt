/*
 * Converts the catalog response DTOs into the domain catalog model. toCatalog maps the top-level
 * items and recurses into nested categories. It then looks for an article titled "_settings" and
 * copies that article's texts, first link and first matching pictures onto the catalog. Each link
 * becomes a typed variant by checking the call, sms, local and web fields in that order. Web
 * addresses get app and device details filled in using the injected Context. Items or links
 * without usable data are dropped rather than causing a failure.
 */
package ace.repository

import android.content.Context
import android.os.Build
import ace.model.AceApplication
import ace.model.AceArticle
import ace.model.AceCatalog
import ace.model.AceCategory
import ace.model.AceDeepLink
import ace.model.AceItem
import ace.model.AceLink
import ace.model.AceLinkType
import ace.model.AcePhoneLink
import ace.model.AceSmsLink
import ace.model.AceUrlLink
import ace.model.AceWebLink
import com.orange.omnis.universe.ace.data.entities.AceCatalogDto
import com.orange.omnis.universe.ace.data.entities.AceCatalogItemDto
import com.orange.omnis.universe.ace.data.entities.AceLinkDto
import com.orange.omnis.universe.ace.data.entities.AcePictureDto

/**
 * The Context is used only to read this app's package info when web links are resolved.
 */
internal class AceDtoMapper(val context: Context) {

    /**
     * A null list yields an empty list, and links whose DTO has none of the recognized fields are
     * filtered out.
     */
    private fun List<AceLinkDto>?.mapLinks(): List<AceLink> =
        this?.mapNotNull { linkDto: AceLinkDto ->
            linkDto.toAceLink()
        } ?: emptyList()

    /**
     * Returns null when no link type can be derived, and mapLinks relies on that null to drop the
     * link.
     */
    private fun AceLinkDto.toAceLink(): AceLink? =
        toAceLinkType()?.let { type: AceLinkType ->
            AceLink(
                name = name,
                type = type
            )
        }

    /**
     * The fields have a fixed priority: a DTO that has both call and sms becomes a phone link, and
     * sms wins over local or web.
     */
    private fun AceLinkDto.toAceLinkType(): AceLinkType? =
        when {
            call != null -> {
                AcePhoneLink(call)
            }
            // A missing message becomes an empty string, so the SMS link never has a null body.
            sms != null -> {
                AceSmsLink(
                    number = sms,
                    message = message.orEmpty()
                )
            }
            local != null -> {
                AceUrlLink(local.toHttpUrl())
            }
            web != null -> {
                resolveWebLink(web)
            }
            else -> null
        }

    /**
     * mapToAceType also maps the "_settings" article as an ordinary article, so it appears in
     * items as well as supplying the catalog fields below.
     */
    fun toCatalog(catalogDto: AceCatalogDto): AceCatalog {
        val catalog = AceCatalog(
            name = catalogDto.name.trim(),
            items = catalogDto.items.orEmpty().mapToAceType()
        )

        // The "_settings" article carries the catalog's presentation data
        val settingsArticle = catalogDto.items
            ?.map(AceCatalogItemDto::article)
            ?.firstOrNull {
                // Only the first article with exactly this title is used. Items with no article
                // map to null and never match.
                it?.title == "_settings"
            }

        // Without a settings article, the presentation fields keep whatever values AceCatalog
        // starts with.
        if (settingsArticle != null) {
            catalog.apply {
                description = settingsArticle.descriptionR
                // Only the first resolvable link is kept, because links of unknown type were
                // already dropped by mapLinks.
                mainLink = settingsArticle.links.mapLinks().firstOrNull()
                sheetBackgroundUrl = settingsArticle.pictures?.mapNotNull { it.screenshot }?.firstOrNull()
                    ?.replaceFirst("http://", "https://")
                cardBackgroundUrl = settingsArticle.pictures?.mapNotNull { it.banner }?.firstOrNull()
                    ?.replaceFirst("http://", "https://")
                cardLogoUrl = settingsArticle.pictures?.mapNotNull { it.icon }?.firstOrNull()
                    ?.replaceFirst("http://", "https://")
                // cardTitle comes from descriptionS and cardSubtitle from descriptionP, while
                // description above uses descriptionR.
                cardTitle = settingsArticle.descriptionS
                cardSubtitle = settingsArticle.descriptionP
            }
        }
        return catalog
    }

    private fun String.toHttpUrl(): String = when {
        startsWith("http://") -> this
        startsWith("https://") -> this
        else -> "http://$this"
    }

    /**
     * One DTO can add several items. Article, application, category and weblink each add an entry
     * when present, in that order, and a DTO with none of them adds nothing.
     */
    private fun List<AceCatalogItemDto>.mapToAceType(): List<AceItem> {
        val aceItems = mutableListOf<AceItem>()
        for (catalogItemDto in this) {
            val article = catalogItemDto.article
            if (article != null) {
                aceItems.add(
                    AceArticle(
                        title = article.title,
                        description = article.descriptionR.orEmpty(),
                        iconUrl = article.pictures.firstIcon(),
                        links = article.links.mapLinks()
                    )
                )
            }
            val application = catalogItemDto.application
            if (application != null) {
                aceItems.add(
                    AceApplication(
                        title = application.title,
                        description = application.descriptionR.orEmpty(),
                        iconUrl = application.pictures.firstIcon(),
                        links = application.links.mapLinks()
                    )
                )
            }
            // Categories recurse into their own items to whatever depth the data nests.
            val category = catalogItemDto.category
            if (category != null) {
                aceItems.add(
                    AceCategory(
                        title = category.title,
                        items = category.items.orEmpty().mapToAceType(),
                        iconUrl = category.pictures.firstIcon()
                    )
                )
            }
            // A weblink with no link address is skipped entirely, and the link it produces never
            // has a name.
            val weblink = catalogItemDto.weblink
            val link = weblink?.link
            if (weblink != null && link != null) {
                aceItems.add(
                    AceWebLink(
                        title = weblink.title,
                        description = weblink.descriptionS.orEmpty(),
                        iconUrl = weblink.pictures.firstIcon(),
                        link = AceLink(
                            name = null,
                            type = resolveWebLink(link)
                        )
                    )
                )
            }
        }
        // Returns a read-only copy of the working list.
        return aceItems.toList()
    }

    /**
     * Only the first picture is checked, so the result is null when that picture lacks an icon,
     * even if later pictures have one.
     */
    private fun List<AcePictureDto>?.firstIcon(): String? = this?.firstOrNull()?.icon

    // Fills the app and device placeholders of a web link
    private fun resolveWebLink(url: String): AceDeepLink {
        val localizedUrl = url.toHttpUrl()

        // The package info is read again on every call, and flag 0 asks for no extra data.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        // versionCode is deprecated on newer API levels, which is why the warning is suppressed,
        // and a null versionName is replaced with an empty string.
        @Suppress("DEPRECATION")
        val finalUrl = localizedUrl
            .replace(oldValue = "#APP_VERSION#", newValue = packageInfo.versionName ?: "")
            .replace(oldValue = "#REVISION#", newValue = packageInfo.versionCode.toString())
            .replace(oldValue = "#OS_VERSION#", newValue = Build.VERSION.RELEASE)
            .replace(oldValue = "#MANUFACTURER#", newValue = Build.MANUFACTURER)
            .replace(oldValue = "#MODEL#", newValue = Build.MODEL)

        return AceDeepLink(finalUrl)
    }
}
