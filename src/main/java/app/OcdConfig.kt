package app

import app.config.AceConfiguration
import app.config.AuthenticationConfiguration
import app.config.AuthenticationConfiguration2
import app.config.CynoVoConfiguration3
import app.config.CynoVoFeaturesConfiguration
import app.config.CynoVoProspectConfiguration
import app.config.EdenConfiguration
import app.config.LocalizedActionLabel
import app.config.MitanixConfiguration
import app.config.RatingConfiguration
import app.config.RedirectAuthenticationConfig
import app.config2.AbstractAboutThirdParty
import app.http.ApiHttpClientConfig
import com.orange.myorange.ocd.BuildConfig
import com.orange.myorange.ocd.R
import com.orange.omnis.config.HackAuthenticationConfig
import com.orange.omnis.config.ImplicitAuthenticationConfig
import app.settings.language.FrenchLanguageItem
import java.util.Locale

/**
 * The settings of this app: its servers (all under BuildConfig.SERVER_URL), languages, sign-in ways
 * and the menus of each universe.
 */
class OcdConfig : AbstractAboutThirdParty() {

    /** English, the language shown first. */
    class EnglishLanguageItem : LocalizedActionLabel(R.id.rb_english, R.string.settings_language_bottomsheet_english, Locale.UK, true, isDefault = true)

    init {
        val server = BuildConfig.SERVER_URL
        customerId = "ocd"
        localizedActionLabels = listOf(EnglishLanguageItem(), FrenchLanguageItem(true, 0))
        edenConfiguration = EdenConfiguration(httpClientConfiguration = ApiHttpClientConfig("$server/"))
        planMenuItemsConfig = AceConfiguration(
            httpClientConfiguration = ApiHttpClientConfig("$server/ace/"),
            defaultSheetsCatalogKeys = listOf("services"),
            offlineCatalogFileByLanguage = mapOf("en" to R.raw.ace_catalog_offline_en)
        )
        cynoVoConfiguration = CynoVoConfiguration3(
            ApiHttpClientConfig("$server/cynovo/"),
            CynoVoFeaturesConfiguration(currencyCode = "EUR", lokiApiKey = "ocd"),
            CynoVoProspectConfiguration()
        )
        overrideConfiguration = MitanixConfiguration(apiSecret = "ocd", domainName = "127.0.0.1")
        dashboardOverride = RatingConfiguration(isRatingEnabled = true)
        subscriptionConfiguration = AuthenticationConfiguration(
            type = AuthenticationConfiguration2(
                implicitAuthentication = ImplicitAuthenticationConfig(),
                prospectAuthentication = RedirectAuthenticationConfig(url = "$server/auth/signin?redirect_uri=$server/auth/callback")
            ),
            hackAuthenticationConfig = HackAuthenticationConfig(
                presets = mapOf("Ana" to "069100001", "Ion" to "069100002", "Mihai" to "069100003"),
                ip = server.substringAfter("://").substringBefore(":")
            )
        )
    }
}
