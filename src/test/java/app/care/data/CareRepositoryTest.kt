package app.care.data

import android.net.Uri
import app.care.plans.model.BalanceKind
import app.care.plans.model.CareApi
import app.care.plans.model.ConsumptionPlanGroup
import app.config.DashboardSettings
import app.eden.edenModule
import app.plan.store.CareDatabaseModule
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.Balance
import com.orange.omnis.universe.care.domain.EmergencyService
import com.orange.omnis.universe.care.domain.Option
import eden.api.EdenApi
import eden.client.CatalogTestSupport
import eden.client.EdenUserInfoRepository
import app.auth.SignInSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServers

/**
 * The care data behind the consumption screens, as careDataModule builds it (the self-care client,
 * the care database and the repository), against the stand-in self-care API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CareRepositoryTest {

    /** careDataModule's CareApi binding (its invoices import is not in the build yet). */
    private val careData = Kodein.Module("careDataTest") {
        import(CareDatabaseModule.module)
        bind<CareApi>() with singleton {
            val settings = instance<DashboardSettings>()
            CareRepositoryImpl(instance(), instance(), instance(), instance(), settings.planMenuItems, settings.edenConfiguration)
        }
    }

    private val kodein by lazy { CatalogTestSupport.kodein(listOf(edenModule, app.ace.AceModule.MODULE, careData)) }
    private val care: CareApi by lazy { kodein.direct.instance() }

    @Before
    fun setUp() {
        StandInServers.start()
        StandInServers.reset()
        // The HTTP cache is process-wide and outlives each test's container: start empty, as the
        // app's sign-out leaves it before another line signs in.
        app.http.ApiFactory.cache()?.evictAll()
    }

    private fun signIn(msisdn: String) {
        val router: eden.client.InterceptorRouter = kodein.direct.instance(tag = "EdenAuthInterceptor")
        val settings: DashboardSettings = kodein.direct.instance()
        val host = Uri.parse(settings.edenConfiguration.httpClientConfiguration!!.endpointUrl).host!!
        router[host] = eden.client.HeaderInterceptor(mapOf("MSISDN" to msisdn))
    }

    private fun <T> await(call: ((Result<T>) -> Unit) -> Unit): Result<T> {
        var result: Result<T>? = null
        call { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun plansOfTheSignedInLineComeWithTheirRelatedLines() {
        signIn("069100001")
        val plans = await<List<Plan>> { care.loadPlans("CUST-1001", "069100001", it) }.getOrThrow()
        assertEquals(listOf("069100001", "069100003"), plans.map { it.id })
        assertEquals(Plan.PlanType.PREPAID, plans.first().type)
    }

    @Test
    fun aRelatedLineTheServerRefusesLeavesThePlanOfTheMainLine() {
        signIn("069100001")
        // The related line 069100003 is asked as 069100002, a line not attached to the account,
        // which the server refuses.
        val eden: EdenApi = kodein.direct.instance()
        val refusing = object : EdenApi by eden {
            override fun getUserInfoUncached(language: String, subsection: List<String>?, msisdn: String?) =
                eden.getUserInfoUncached(language, subsection, if (msisdn == "069100003") "069100002" else msisdn)
        }
        val settings: DashboardSettings = kodein.direct.instance()
        val care = CareRepositoryImpl(EdenUserInfoRepository(refusing), kodein.direct.instance(), kodein.direct.instance(),
            kodein.direct.instance(), settings.planMenuItems, settings.edenConfiguration)
        val plans = await<List<Plan>> { care.loadPlans("CUST-1001", "069100001", it) }.getOrThrow()
        assertEquals(listOf("069100001"), plans.map { it.id })
    }

    @Test
    fun balancesOfAPlanAreGroupedForTheSheetAndTheDetail() {
        signIn("069100002")
        val balances = await<List<Balance>> { care.loadBalances("CUST-1002", "069100002", "069100002", it) }.getOrThrow()
        val data = balances.first { it.name == "Data" }
        assertEquals(12.5, data.remainingQuantity!!.value, 0.0)
        assertTrue(ConsumptionPlanGroup.STANDARD in data.groups)
    }

    @Test
    fun anOptionCanBeSubscribedThenUnsubscribed() {
        signIn("069100001")
        val options = await<List<Option>> { care.loadOptions("CUST-1001", "069100001", "069100001", null, it) }.getOrThrow()
        val option = options.first { it.id != "data-1gb" }
        assertTrue(await<Unit> { care.activateOption("CUST-1001", "069100001", "069100001", option, null, false, it) }.isSuccess)
        assertTrue(await<Unit> { care.deactivateOption("CUST-1001", "069100001", "069100001", option, it) }.isSuccess)
    }

    @Test
    fun emergencyCreditsAreListedAndOneCanBeRequested() {
        signIn("069100003")
        val credits = await<List<EmergencyService>> {
            care.loadEmergencyServices("CUST-1003", "069100003", "069100003", BalanceKind.CREDIT, it)
        }.getOrThrow()
        assertTrue(credits.isNotEmpty())
        assertTrue(credits.all { it.type == BalanceKind.CREDIT })
        val requested = await<Unit> { care.changeEmergencyService("CUST-1003", "069100003", "069100003", credits.first(), it) }
        assertTrue(requested.isSuccess)
    }
}
