/*
 * Gives the top-up tests a ready-made consumption plan and two helpers that drive the running app
 * through its injected services. signIn submits a number through HackAuthenticationViewModel, then
 * blocks until the authentication state reports LoggedIn and CareService holds plans. credit
 * reloads one line's plan and returns its transferable balance. Both helpers empty the cache
 * ApiFactory returns first, so stored responses from earlier calls are not reused.
 */
package app.topup

import app.http.ApiFactory
import android.content.Intent
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.auth.SignInSupport
import app.auth.SignInSupport.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import app.care.plans.model.CareService
import app.login.hack.HackAuthenticationViewModel
import com.orange.omnis.domain.Quantity
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.Balance
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import standin.StandInServers

/** Plans and waits shared by the top-up and credit-transfer tests (line 069100001 of the stand-in). */
object TopupTestPlans {
    /**
     * The defaults give a prepaid line with 20.0 of credit in a single balance marked
     * transferable, which is the balance findTransferableCreditBalance picks. Pass POSTPAID or
     * HYBRID to see how the menus react to the plan type.
     */
    fun plan(type: Plan.PlanType = Plan.PlanType.PREPAID, credit: Double = 20.0) = ConsumptionPlan(
        id = "069100001", name = "Prepaid Start", type = type, msisdn = "069100001",
        balances = listOf(Balance(name = "Main balance", remainingQuantity = Quantity(credit), isTransferable = true))
    )

    fun Intent.className(): String? = component?.className

    /**
     * Because this is a getter, it is read again on every access and follows whatever application
     * Robolectric has set up for the current test.
     */
    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein

    /** Signs a line in with a test number, as the test-number screen does, and waits for its plans. */
    fun signIn(msisdn: String) {
        StandInServers.start()
        ApiFactory.cache()?.evictAll()
        SignInSupport.network(NetworkCapabilities.TRANSPORT_CELLULAR)
        val viewModel = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = msisdn
        viewModel.submitMsisdn()
        // The plans are only awaited after the state has turned LoggedIn, so callers can read the
        // plan list as soon as this returns.
        waitFor { kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationStatus.LoggedIn }
        waitFor { kodein.direct.instance<CareService>().observePlans().value?.isNotEmpty() == true }
    }

    /** The line's credit as the self-care API gives it now. */
    fun credit(msisdn: String): Double {
        ApiFactory.cache()?.evictAll()
        // Stays null until the callback runs. A failed load, or a plan without a transferable
        // balance, also leaves it null, so the wait below never sees a credit.
        var credit: Double? = null
        kodein.direct.instance<CareService>().loadConsumptionPlan(msisdn, {}) { result ->
            credit = result.getOrNull()?.findTransferableCreditBalance()?.remainingQuantity?.value
        }
        waitFor { credit != null }
        return credit!!
    }
}
