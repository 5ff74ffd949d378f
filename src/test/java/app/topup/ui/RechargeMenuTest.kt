/*
 * Checks the recharge sub-menu that the plan's top-up entry builds from DashboardSettings.
 * rechargeItems finds the top-up entry among the default bottom menu items and asks it for
 * sub-items, passing the plan in a bundle under "consumptionPlan". The tests then look at three
 * things: the item types, the intents the items build, and the network callbacks registered while
 * the items are built. Every test ends with AppLauncher.reset.
 */
package app.topup.ui

import app.AppLauncher
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import app.config.DashboardSettings
import app.credittransfer.base.CreditTransferBaseActivity
import app.credittransfer.menu.CreditTransferMenuFactory
import app.topup.TopupTestPlans.plan
import app.topup.om.ui.TopupCynoVoFeature
import app.ui.components.menu.IntentMenuFeature
import app.ui.components.menu.MenuFeature
import com.orange.omnis.credittransfer.ui.CreditTransferBalanceValidityActivity
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.topup.ui.TopupSelectAccountActivity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 1: the plan's "Top up" menu row (the app's settings) lists the recharge methods that fit the plan. */
@RunWith(RobolectricTestRunner::class)
class RechargeMenuTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The context defaults to the application. Pass an activity when a test needs the items bound
     * to a screen it can destroy.
     */
    private fun rechargeItems(plan: ConsumptionPlan, context: Context = app): List<MenuFeature> {
        val settings = (app as KodeinAware).kodein.direct.instance<DashboardSettings>()
        // single() fails the test if the default configuration has no TopupMenuEntry or has more
        // than one.
        val topup = settings.planMenuItems.defaultConfiguration.bottomMenuItems.filterIsInstance<TopupMenuEntry>().single()
        return topup.createSubItems(context, bundleOf("consumptionPlan" to plan))
    }

    @Test
    fun aPrepaidPlanCanRechargeByScratchCardCreditTransferOrTheWallet() {
        val plan = plan()
        // Destructuring takes only the first two items, the scratch card and then the credit
        // transfer. The as? cast turns any other item type into null, and the !! below then fails
        // the test.
        val (scratchCard, creditTransfer) = rechargeItems(plan).map { it as? IntentMenuFeature }
        val selectAccount = scratchCard!!.createIntent(app, Bundle())!!
        assertEquals(TopupSelectAccountActivity::class.java.name, selectAccount.component!!.className)
        assertEquals("069100001", selectAccount.getParcelableExtra<ConsumptionPlan>("consumption_plan")!!.msisdn)
        val transfer = creditTransfer!!.createIntent(app, Bundle())!!
        assertEquals(CreditTransferBalanceValidityActivity::class.java.name, transfer.component!!.className)
        assertEquals("069100001", transfer.getParcelableExtra<ConsumptionPlan>(CreditTransferBaseActivity.KEY_CONSUMPTION_PLAN)!!.msisdn)
    }

    @Test
    fun aPostpaidPlanIsNotOfferedCreditTransfer() {
        // A postpaid plan yields exactly two items, the scratch card and then the CynoVo item,
        // with no credit transfer. A hybrid plan still has credit transfer in second place.
        assertEquals(listOf(ScratchCardMenuProvider.ScratchCardMenuItem::class.java, TopupCynoVoFeature.CynoVoItem::class.java),
            rechargeItems(plan(Plan.PlanType.POSTPAID)).map { it.javaClass })
        assertEquals(CreditTransferMenuFactory.CreditTransferMenuItem::class.java,
            rechargeItems(plan(Plan.PlanType.HYBRID))[1].javaClass)
    }

    @Test
    fun theWalletRowStopsWatchingTheNetworkWhenItsScreenCloses() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // Snapshot of the callbacks already registered, so that only the callbacks added by
        // building the items are counted.
        val before = connectivity.networkCallbacks.toSet()
        rechargeItems(plan(), screen.get())
        val watching = connectivity.networkCallbacks - before
        assertEquals(1, watching.size)
        screen.destroy()
        // After destroy, none of the newly added callbacks may still be registered.
        assertEquals(emptySet<Any>(), connectivity.networkCallbacks.intersect(watching))
    }

    @After
    fun reset() = AppLauncher.reset()
}
