/*
 * Builds the permission and app-data elements plus the legal terms shown by the TrustBadge
 * library, and on construction registers itself as the library's event listener and initializes
 * the library's global singleton with them. The analytics tracker is looked up in the Kodein
 * container reached through the application context. When a tracker exists, an improvement-program
 * element is added whose status starts from the tracker's enabled flag. Toggling that element
 * later writes the choice back to the tracker through onChange. Because construction changes the
 * shared TrustBadgeManager, building another instance replaces this one as the listener.
 */
package app.analytics.consent

import analytics.AnalyticsTracker
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.orange.essentials.otb.OtbActivity
import com.orange.essentials.otb.event.TrustBadgeElementListener
import com.orange.essentials.otb.manager.ElementFactory
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.essentials.otb.model.Term
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.AppUsesPermission
import com.orange.essentials.otb.model.type.ElementType
import com.orange.essentials.otb.model.type.GroupType
import com.orange.essentials.otb.model.type.TermType
import com.orange.essentials.otb.model.type.UserPermissionStatus
import com.orange.myorange.ocd.R
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instanceOrNull

class TrustBadgeConsentManager(val appContext: Context) : TrustBadgeElementListener, KodeinAware {
    /**
     * The cast throws ClassCastException if the application object does not implement KodeinAware.
     */
    override val kodein = (appContext.applicationContext as KodeinAware).kodein

    /**
     * Yields null when no AnalyticsTracker binding exists, and in that case the
     * improvement-program element is left out of the list below.
     */
    private val analyticsLogger by instanceOrNull<AnalyticsTracker>()
    /**
     * Property initializers run top to bottom, so kodein and the tracker delegate must stay
     * declared above this list, which reads the tracker while it is being built.
     */
    val trustBadgeElements = mutableListOf<TrustBadgeElement>().apply {
        add(ElementFactory.build(appContext, ElementType.LOCATION, GroupType.PERMISSIONS,
            AppUsesPermission.TRUE, false))

        add(ElementFactory.build(appContext, ElementType.STORAGE, GroupType.PERMISSIONS,
            AppUsesPermission.TRUE, false))

        add(ElementFactory.build(appContext, ElementType.PHONE, GroupType.PERMISSIONS,
            AppUsesPermission.TRUE, false))

        add(ElementFactory.build(appContext, ElementType.CONTACTS, GroupType.PERMISSIONS,
            AppUsesPermission.TRUE, false))

        add(ElementFactory.build(appContext, ElementType.NOTIFICATIONS,
            GroupType.APP_DATA, AppUsesPermission.TRUE, false))

        // Improvement program
        analyticsLogger?.let { analyticsLogger ->
            ElementFactory.build(appContext, ElementType.IMPROVEMENT_PROGRAM,
                GroupType.APP_DATA, AppUsesPermission.TRUE, true).also {
                // Seeds the element from the tracker's current flag, so the badge shows the choice
                // already in effect.
                if (analyticsLogger.isEnabled()) {
                    it.setUserPermissionStatus(UserPermissionStatus.GRANTED)
                } else {
                    it.setUserPermissionStatus(UserPermissionStatus.NOT_GRANTED)
                }
                add(it)
            }
        }
    }

    /**
     * Each Term pairs a title string resource with a content string resource, shown as text.
     */
    val terms = listOf(
        Term(TermType.TEXT, R.string.trustbadge_terms_title,
            R.string.trustbadge_terms_content),
        Term(TermType.TEXT, R.string.trustbadge_terms_usage_title,
            R.string.trustbadge_terms_usage_content),
        Term(TermType.TEXT, R.string.trustbadge_terms_privacy_policy_title,
            R.string.trustbadge_terms_privacy_policy_content),
        Term(TermType.TEXT, R.string.trustbadge_terms_help_title,
            R.string.trustbadge_terms_help_content)
    )

    /**
     * Runs after the property initializers, so both lists are complete when passed to initialize.
     */
    init {
        // Clearing removes listeners left by earlier instances, so this manager becomes the only
        // receiver of change events.
        TrustBadgeManager.INSTANCE.eventListeners.clear()
        if (!TrustBadgeManager.INSTANCE.eventListeners.contains(this@TrustBadgeConsentManager))
            TrustBadgeManager.INSTANCE.eventListeners.add(this@TrustBadgeConsentManager)
        TrustBadgeManager.INSTANCE.initialize(appContext, trustBadgeElements, terms, false)
    }

    /**
     * Only improvement-program changes are acted on. Every other element type falls through to
     * Unit and is ignored.
     */
    override fun onChange(trustBadgeElement: TrustBadgeElement, granted: Boolean,
                   callingActivity: AppCompatActivity) {
        when (trustBadgeElement.elementType) {
            ElementType.IMPROVEMENT_PROGRAM -> {
                if (granted) {
                    trustBadgeElement.setUserPermissionStatus(UserPermissionStatus.GRANTED)
                } else {
                    trustBadgeElement.setUserPermissionStatus(UserPermissionStatus.NOT_GRANTED)
                }
                // Stores the choice in the tracker's enabled flag, which is what isEnabled returns
                // when a manager is built again.
                analyticsLogger?.setEnabled(granted)
                // Display changes
                (callingActivity as? OtbActivity)?.onChange(trustBadgeElement, true, callingActivity)
            }
            else -> Unit
        }
    }
}
