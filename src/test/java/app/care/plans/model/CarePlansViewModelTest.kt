package app.care.plans.model

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.AuthMethod
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import app.care.data.CareRepositoryImpl
import app.config.AuthenticationWayConfig
import app.config.DashboardSettings
import app.core.ApiError
import app.eden.edenModule
import app.plan.store.CareDatabaseModule
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.User
import com.orange.omnis.universe.care.domain.EmergencyService
import com.orange.omnis.universe.care.domain.Option
import eden.client.CatalogTestSupport
import app.auth.SignInSupport.waitFor
import eden.client.HeaderInterceptor
import eden.client.InterceptorRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.singleton
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServers

/**
 * The plans service the care screens share (careDomainModule's CareService), over the care data and
 * the stand-in self-care API: the calls behind subscribing, unsubscribing, listing
 * and requesting emergency services, and its sign-in rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarePlansViewModelTest {

    private class SignedIn : AuthenticationState {
        override val authMethod: AuthMethod = AuthMethod.values().first()
        override val stateLiveData: LiveData<AuthenticationStatus> = MutableLiveData()
        override val config: AuthenticationWayConfig? = null
        override fun login(authenticationWayConfig: AuthenticationWayConfig, onComplete: (ApiError?) -> Unit) = onComplete(null)
        override fun logout(onComplete: () -> Unit) {}
        override fun markLoggedIn() {}
    }

    private val careTest = Kodein.Module("careTest") {
        import(CareDatabaseModule.module)
        bind<CareApi>() with singleton {
            val settings = instance<DashboardSettings>()
            CareRepositoryImpl(instance(), instance(), instance(), instance(), settings.planMenuItems, settings.edenConfiguration)
        }
        bind<AuthenticationState>() with singleton { SignedIn() }
        bind<CareService>() with singleton { CarePlansViewModel(instance(), instance(), instance(), instanceOrNull()) }
    }

    private val kodein by lazy { CatalogTestSupport.kodein(listOf(edenModule, app.ace.AceModule.MODULE, careTest)) }
    private val care: CareService by lazy { kodein.direct.instance() }

    @Before
    fun setUp() {
        StandInServers.start()
        StandInServers.reset()
    }

    private fun signIn(msisdn: String) {
        val router: InterceptorRouter = kodein.direct.instance(tag = "EdenAuthInterceptor")
        val settings: DashboardSettings = kodein.direct.instance()
        val host = Uri.parse(settings.edenConfiguration.httpClientConfiguration!!.endpointUrl).host!!
        router[host] = HeaderInterceptor(mapOf("MSISDN" to msisdn))
        var done = false
        kodein.direct.instance<UserSession>().setLoggedUser(User(id = "CUST-$msisdn", mainMsisdn = msisdn)) { done = true }
        waitFor { done }
    }

    private fun <T> await(call: ((Result<T>) -> Unit) -> Unit): Result<T> {
        var result: Result<T>? = null
        call { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun anOptionIsSubscribedThenUnsubscribedOnTheLine() {
        signIn("069100001")
        val options = await<List<Option>> { care.loadOptionList("069100001", null, it) }.getOrThrow()
        val option = options.first { it.id != "data-1gb" }
        assertTrue(await<Unit> { care.changeOption("069100001", option, null, false, it) }.isSuccess)
        assertTrue(await<Unit> { care.unsubscribeOption("069100001", option, it) }.isSuccess)
    }

    @Test
    fun emergencyDataBundlesAreListedAndOneIsRequested() {
        signIn("069100003")
        val bundles = await<List<EmergencyService>> { care.loadEmergencyServiceList("069100003", BalanceKind.DATA, it) }.getOrThrow()
        assertTrue(bundles.isNotEmpty())
        assertTrue(await<Unit> { care.updateEmergencyService("069100003", bundles.first(), it) }.isSuccess)
    }

    @Test
    fun withoutASignedInUserTheServiceAnswersUnauthorized() {
        var done = false
        kodein.direct.instance<UserSession>().setLoggedUser(null) { done = true }
        waitFor { done }
        val result = await<List<Option>> { care.loadOptionList("069100001", null, it) }
        assertEquals(R.id.error_unauthorized_user, (result.exceptionOrNull() as ApiError).key)
    }
}
