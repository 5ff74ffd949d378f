package app.analytics.consent

import analytics.AnalyticsLogger
import android.content.Context
import com.orange.essentials.otb.OtbActivity
import com.orange.myorange.ocd.R
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * Only the improvement program element reacts to consent changes in k; all other elements are
 * ignored.
 */
class TrustBadgeConsentManager(private val appContext: Context) : e.b.a.a.d.a, KodeinAware {
    /**
     * Requires the application context to implement KodeinAware, otherwise this cast throws
     * ClassCastException.
     */
    override val kodein = (appContext.applicationContext as KodeinAware).kodein

    /**
     * Nullable: when no logger is bound, the improvement program element is left out of the list.
     */
    private val analyticsLogger by instance<AnalyticsLogger?>()
    val trustBadgeElements = mutableListOf<e.b.a.a.e.b>().apply {
        add(e.b.a.a.d.d.a(appContext, e.b.a.a.e.c.c.LOCATION, e.b.a.a.e.c.b.PERMISSIONS,
            e.b.a.a.e.c.a.TRUE, false))

        add(e.b.a.a.d.d.a(appContext, e.b.a.a.e.c.c.STORAGE, e.b.a.a.e.c.b.PERMISSIONS,
            e.b.a.a.e.c.a.TRUE, false))

        add(e.b.a.a.d.d.a(appContext, e.b.a.a.e.c.c.PHONE, e.b.a.a.e.c.b.PERMISSIONS,
            e.b.a.a.e.c.a.TRUE, false))

        add(e.b.a.a.d.d.a(appContext, e.b.a.a.e.c.c.CONTACTS, e.b.a.a.e.c.b.PERMISSIONS,
            e.b.a.a.e.c.a.TRUE, false))

        add(e.b.a.a.d.d.a(appContext, e.b.a.a.e.c.c.NOTIFICATIONS,
            e.b.a.a.e.c.b.APP_DATA, e.b.a.a.e.c.a.TRUE, false))

        // Improvement program
        analyticsLogger?.let { analyticsLogger ->
            e.b.a.a.d.d.a(appContext, e.b.a.a.e.c.c.IMPROVEMENT_PROGRAM,
                e.b.a.a.e.c.b.APP_DATA, e.b.a.a.e.c.a.TRUE, true).also {
                // The initial status mirrors whether analytics logging is currently enabled.
                if (analyticsLogger.isEnabled) {
                    it.a(e.b.a.a.e.c.e_2.GRANTED)
                } else {
                    it.a(e.b.a.a.e.c.e_2.NOT_GRANTED)
                }
                add(it)
            }
        }
    }

    val terms = listOf(
        e.b.a.a.e.a(e.b.a.a.e.c.d.TEXT, R.string.trustbadge_terms_title,
            R.string.trustbadge_terms_content),
        e.b.a.a.e.a(e.b.a.a.e.c.d.TEXT, R.string.trustbadge_terms_usage_title,
            R.string.trustbadge_terms_usage_content),
        e.b.a.a.e.a(e.b.a.a.e.c.d.TEXT, R.string.trustbadge_terms_privacy_policy_title,
            R.string.trustbadge_terms_privacy_policy_content),
        e.b.a.a.e.a(e.b.a.a.e.c.d.TEXT, R.string.trustbadge_terms_help_title,
            R.string.trustbadge_terms_help_content)
    )

    init {
        e.b.a.a.d.e_2.INSTANCE.e_4.clear()
        if (!e.b.a.a.d.e_2.INSTANCE.e_4.contains(this@TrustBadgeConsentManager))
            e.b.a.a.d.e_2.INSTANCE.e_4.add(this@TrustBadgeConsentManager)
        e.b.a.a.d.e_2.INSTANCE.z(appContext, trustBadgeElements, terms, false)
    }

    override fun k(trustBadgeElement: e.b.a.a.e.b, granted: Boolean,
                   callingActivity: w.b.c.j) {
        when (trustBadgeElement.a_4) {
            e.b.a.a.e.c.c.IMPROVEMENT_PROGRAM -> {
                // The element status and the analytics setting are updated together so they stay
                // consistent.
                if (granted) {
                    trustBadgeElement.a(e.b.a.a.e.c.e_2.GRANTED)
                } else {
                    trustBadgeElement.a(e.b.a.a.e.c.e_2.NOT_GRANTED)
                }
                // Does nothing when no logger is bound, though the element status above still
                // changes.
                analyticsLogger?.setEnabled(granted)
                // Display changes
                (callingActivity as? OtbActivity)?.k(trustBadgeElement, true, callingActivity)
            }
            else -> Unit
        }
    }
}
