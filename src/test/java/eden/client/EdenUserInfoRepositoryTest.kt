/*
 * Drives EdenUserInfoRepository from the Kodein that CatalogTestSupport.kodein builds with
 * edenModule, against the HTTP server that StandInServers starts. setUp resets that server and
 * fills in the Eden endpoint when none is set, then resolves the repository. Tests sign a line in
 * by registering a header interceptor for the API host, then call the repository's callback
 * methods. Each test blocks with waitFor until its callback has set a Result.
 */
package eden.client

import android.net.Uri
import app.config.DashboardSettings
import app.config.EdenConfiguration
import app.core.ApiError
import app.http.ApiHttpClientConfig
import com.orange.omnis.eden.entities.EmergencyBundlesDto
import com.orange.omnis.eden.entities.OptionsDto
import com.orange.omnis.eden.entities.UserInfoDto
import app.eden.edenModule
import app.auth.SignInSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServers

/**
 * The self-care client as sign-in, consumption and invoices get it from the app's Kodein,
 * against the stand-in self-care API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EdenUserInfoRepositoryTest {

    /**
     * CatalogTestSupport.kodein rebuilds only when the Robolectric application object changes, so
     * every call within one test gets the same container and singletons.
     */
    private fun kodein() = CatalogTestSupport.kodein(listOf(edenModule))

    private lateinit var repository: EdenUserInfoRepository

    @Before
    fun setUp() {
        val base = StandInServers.start()
        // Reset runs in every setUp so that state the server kept from an earlier test does not
        // carry over.
        StandInServers.reset()
        val settings: DashboardSettings = kodein().direct.instance()
        if (settings.edenConfiguration.httpClientConfiguration == null) {
            // The endpoint is only filled in when the settings hold no client configuration, so an
            // endpoint that is already configured is kept.
            settings.edenConfiguration = EdenConfiguration(ApiHttpClientConfig("$base/"))
        }
        repository = kodein().direct.instance()
    }

    /** Signs a line in the way WassupAuthenticator does: a header interceptor for the API host. */
    private fun signIn(msisdn: String) {
        val router: InterceptorRouter = kodein().direct.instance(tag = "EdenAuthInterceptor")
        val settings: DashboardSettings = kodein().direct.instance()
        // The router is keyed by host alone, so the endpoint's scheme, port and path do not
        // matter. The !! fail the test at once when no endpoint or host is configured.
        val host = Uri.parse(settings.edenConfiguration.httpClientConfiguration!!.endpointUrl).host!!
        router[host] = HeaderInterceptor(mapOf("MSISDN" to msisdn))
    }

    @Test
    fun fetchesTheUserInfoOfTheSignedInLineThenReadsItFromTheCache() {
        signIn("069100001")
        var fresh: Result<UserInfoDto>? = null
        repository.requestUserInfo(null, "EN") { fresh = it }
        // waitFor blocks until the callback has stored a Result, so the assertions never read the
        // null the variable starts with.
        waitFor { fresh != null }
        assertEquals("069100001", fresh!!.getOrThrow().account?.msisdn)
        // The @Cacheable call reads what the network call stored.
        val cached = repository.fetchUserInfo(null, "EN")
        assertEquals("PREPAID", cached?.account?.planType)
    }

    @Test
    fun fetchesUserInfoAsynchronouslyAndSubscribesAnOption() {
        signIn("069100001")
        var info: Result<UserInfoDto>? = null
        repository.fetchUserInfoAsync(null, "EN") { info = it }
        waitFor { info != null }
        assertEquals("Ana Popescu", info!!.getOrThrow().account?.userName)

        var options: Result<OptionsDto>? = null
        repository.fetchOptions("EN", null, "standard") { options = it }
        waitFor { options != null }
        val offered = options!!.getOrThrow().options.orEmpty()
        assertTrue(offered.isNotEmpty())

        // Any offered option except data-1gb is picked. first throws if every offered option is
        // data-1gb, which fails the test.
        val toSubscribe = offered.first { it.id != "data-1gb" }
        var applied: Result<Unit>? = null
        repository.applyOption(null, "EN", toSubscribe.id!!, "Subscribe", 1, null, null) { applied = it }
        waitFor { applied != null }
        assertTrue(applied!!.isSuccess)
    }

    @Test
    fun listsEmergencyBundles() {
        signIn("069100001")
        var bundles: Result<EmergencyBundlesDto>? = null
        repository.fetchEmergencyBundles("EN", null) { bundles = it }
        waitFor { bundles != null }
        assertNotNull(bundles!!.getOrThrow().emergencyBundles)
    }

    @Test
    fun anUnsignedCallFailsWithTheServerMessage() {
        var info: Result<UserInfoDto>? = null
        // Another language than the other tests: the HTTP cache (60 s) holds no answer for it.
        repository.requestUserInfo(null, "RO") { info = it }
        waitFor { info != null }
        // A success gives null here, and casting null to the non-null ApiError throws, so a
        // success fails the test as surely as a different error type does.
        val error = info!!.exceptionOrNull() as ApiError
        assertEquals("UNAUTHORIZED_USER", error.keyName)
        assertEquals("Unauthorized: no valid session", error.label)
    }
}
