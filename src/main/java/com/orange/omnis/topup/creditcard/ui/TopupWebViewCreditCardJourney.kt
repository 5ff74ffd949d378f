/*
 * Hands the top-up to a web checkout. setupContent builds an HTML page holding a POST form with
 * the beneficiary's phone number and the amount, then loads it into the WebView. An inline script
 * submits the form as soon as the page loads, without user action. Navigation buttons are hidden,
 * and onNextStep does nothing.
 */
package com.orange.omnis.topup.creditcard.ui

import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import app.topup.ui.TopupBaseActivity
import com.orange.myorange.ocd.R

class TopupWebViewCreditCardJourney : TopupBaseActivity() {

    /**
     * Both fields start empty and are only overwritten with non-null values, so the !! in
     * setupContent never meets null. A missing phone or amount is posted as an empty field.
     */
    private var msisdn: String? = ""
    private var amount: String? = ""

    override fun getScreenTitle(): String = getString(R.string.consumption_credit_card_journey_confirm_title)

    override fun getContentLayoutId(): Int = R.layout.topup_web_view_credit_card_journey

    override fun onCreate(savedInstanceState: Bundle?) {
        usesViewModel = true
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    override fun setupContent() {

        selectedBeneficiary?.let {  it.phoneNumber?.let { phoneNumber -> msisdn = phoneNumber } }
        transferableAmount?.let { it.value?.let { value -> amount = value } }

        // Maps the app language to the l query parameter: "ru" gives 1, "ro" gives 2 and any other
        // value gives 3.
        val language = when (topupViewModel.languageProvider.getLanguage()) {
            "ru" -> 1
            "ro" -> 2
            else -> 3
        }

        findViewById<WebView>(R.id.wv_topup_credit_card_journey).settings.loadsImagesAutomatically = true

        // JavaScript must be enabled for the inline script that submits the form.
        findViewById<WebView>(R.id.wv_topup_credit_card_journey).settings.javaScriptEnabled = true

        findViewById<WebView>(R.id.wv_topup_credit_card_journey).clearHistory()

        findViewById<WebView>(R.id.wv_topup_credit_card_journey).clearCache(true)


        // The form action is creditCardURL, or the fallback when it is null, with ?l= appended.
        // htmlEncode escapes the values so that quotes cannot close the value attribute.
        findViewById<WebView>(R.id.wv_topup_credit_card_journey).loadData(
            "<html>" +
                    "<head>" +
                    "<title>Redirecting to checkout.example</title>" +
                    "</head>" +
                    "<body>" +
                    "<form method=\"post\" action=\"${appConfiguration.creditCardURL ?: "https://checkout.example/default.aspx"}?l=$language\" id=\"redirect\" name=\"redirect\">" +
                    "<input type=\"hidden\" id=\"webcare_profile\" name=\"webcare_profile\" value=\"app\"/>" +
                    "<input type=\"hidden\" id=\"webcare_msisdn\" name=\"webcare_msisdn\" value=\"${TextUtils.htmlEncode(msisdn!!)}\"/>" +
                    "<input type=\"hidden\" id=\"webcare_amount\" name=\"webcare_amount\" value=\"${TextUtils.htmlEncode(amount!!)}\"/>" +
                    "</form>" +
                    "<script>document.redirect.submit();</script>" +
                    "</body>" +
                    "</html>", "text/html", "UTF-8"
        );
    }

    override fun onNextStep() {}
}
