package app

import app.config.AceConfiguration
import app.config.AuthenticationConfiguration
import app.config.LoginAuthenticationType
import app.config.CareConfiguration
import app.config.CareFeaturesConfiguration
import app.config.CynoVoAppConfiguration
import app.credittransfer.menu.CreditTransferMenuFactory
import app.config.CynoVoFeaturesConfiguration
import app.config.CynoVoProspectConfiguration
import app.config.EdenConfiguration
import app.config.LocalizedActionLabel
import app.config.MitanixConfiguration
import app.config.RatingConfiguration
import app.config.RedirectAuthenticationConfig
import app.config.TopupConfiguration
import app.config2.AbstractAboutThirdParty
import app.http.ApiHttpClientConfig
import app.invoice.di.MitanixChatMenuItem
import app.invoice.util.InvoicesMenuItem
import com.orange.myorange.ocd.BuildConfig
import com.orange.myorange.ocd.R
import com.orange.omnis.config.HackAuthenticationConfig
import com.orange.omnis.config.ImplicitAuthenticationConfig
import app.settings.language.FrenchLanguageItem
import app.settings.AboutSettingsItem
import app.settings.LogoutSettingsItem
import app.settings.TutorialSettingsItem
import app.debug.DebugLoggerItem
import app.sidemenu.SettingsMenuItem
import app.sidemenu.ShareMenuItem
import app.sidemenu.SupportMenuItem
import ui.ace.CatalogMenuItem
import app.topup.om.ui.TopupCynoVoFeature
import app.topup.ui.ScratchCardMenuProvider
import app.topup.ui.TopupMenuEntry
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
        // Menus of the main screens: the side menu lists prospectMenuItems, the settings screen
        // customerMenuItems.
        val rating = RatingConfiguration(isRatingEnabled = true)
        prospectMenuItems = listOf(SettingsMenuItem(), ShareMenuItem(), SupportMenuItem(), app.rating.ui.RatingMenuItem(rating),
            CatalogMenuItem(R.string.menu_services_catalog, R.drawable.ic_help, "services"))
        // The support screen's rows: the chat with support (shown while the chat SDK is set up) and the services catalog.
        sharedMenuItems = listOf(app.consumption.menu.ChatbotMenuItem(), CatalogMenuItem(R.string.menu_services_catalog, R.drawable.ic_help, "services"))
        customerMenuItems = listOf(AboutSettingsItem(), TutorialSettingsItem(), LogoutSettingsItem(), DebugLoggerItem())
        // About: the legal-information page by language (local HTML in res/raw).
        aboutFilesConfiguration = app.config.AboutFilesConfiguration(mapOf("en" to "legal_info_en.html", "fr" to "legal_info_fr.html"), "about_third_party_softwares.html")
        edenConfiguration = EdenConfiguration(httpClientConfiguration = ApiHttpClientConfig("$server/"))
        aceConfiguration = AceConfiguration(
            httpClientConfiguration = ApiHttpClientConfig("$server/ace/"),
            defaultSheetsCatalogKeys = listOf("services"),
            offlineCatalogFileByLanguage = mapOf("en" to R.raw.ace_catalog_offline_en)
        )
        // The plan's bottom menu: the recharge methods under "Top up", the invoices row (files downloadable), the emergency
        // services; credit-transfer limits (in the currency of the line) and the bank-card checkout page.
        planMenuItems = CareConfiguration(defaultConfiguration = CareFeaturesConfiguration(
            bottomMenuItems = listOf(TopupMenuEntry(listOf(ScratchCardMenuProvider(), CreditTransferMenuFactory(), TopupCynoVoFeature())), InvoicesMenuItem(), app.consumption.menu.SosMenuItem()),
            myPlanConfiguration = app.config.MyPlanConfiguration(changePlanEnabled = true),
            // My plan lists the line's active options under their header.
            optionsConfiguration = app.config.OptionsConfiguration(isOptionsManagementAvailable = true),
            invoicesConfiguration = app.config.InvoicesConfiguration(areInvoicesDownloadable = true),
            topupConfiguration = TopupConfiguration(
                minimumAmountForCreditTransfer = 1.0, maximumAmountForCreditTransfer = 50.0,
                pinCodeNeededForCreditTransfer = true, creditCardURL = "$server/checkout/default.aspx"
            ),
            emergencyServicesConfiguration = app.config.EmergencyServicesConfiguration(creditsServiceAvailable = true, bundlesServiceAvailable = true),
            // The consumption card shows the main line's validity.
            validityOffer = app.config.ValidityOfferType.FULL
        ))
        cynoVoConfiguration = CynoVoAppConfiguration(
            ApiHttpClientConfig("$server/cynovo/"),
            CynoVoFeaturesConfiguration(currencyCode = "EUR", internationalPhoneNumberPrefix = "+373", lokiApiKey = "ocd"),
            CynoVoProspectConfiguration()
        )
        // The messages screen lists the chat row.
        featureMenuItems = listOf(MitanixChatMenuItem())
        mitanixConfiguration = MitanixConfiguration(apiSecret = "6f63642d636861742d736563726574", domainName = "$server/mitanix")
        ratingConfiguration = rating
        authenticationConfiguration = AuthenticationConfiguration(
            type = LoginAuthenticationType(
                implicitAuthentication = ImplicitAuthenticationConfig(),
                // The web sign-in ends on the redirect's host:port; the page's session cookie is
                // for the host, so the redirect names the server's host without its port.
                prospectAuthentication = RedirectAuthenticationConfig(url = "$server/auth/signin?redirect_uri=" + server.replace(Regex(":[0-9]+$"), "") + "/auth/callback")
            ),
            hackAuthenticationConfig = HackAuthenticationConfig(
                presets = mapOf("069100001" to "Ana", "069100002" to "Ion", "069100003" to "Mihai"),
                ip = server.substringAfter("://").substringBefore(":")
            )
        )
    }
}
