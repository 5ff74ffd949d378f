package topup.api

import android.net.Uri
import app.AppLauncher
import app.config.DashboardSettings
import app.core.ApiError
import app.auth.SignInSupport.waitFor
import eden.client.HeaderInterceptor
import eden.client.InterceptorRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.on
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServers

/**
 * Scratch-card top-up through the app's top-up repository: the code is sent to the
 * self-care API, which credits it once; a used or unknown code is refused with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class ScratchCardTopupTest {
    private lateinit var repository: topup.domain.TopupRepository

    @Before
    fun setUp() {
        StandInServers.start()
        StandInServers.reset()
        val app = RuntimeEnvironment.getApplication()
        val kodein = (app as KodeinAware).kodein.on(context = app as android.content.Context).direct
        // The line is signed in as the network's header sign-in does it: by its number.
        val host = Uri.parse(kodein.instance<DashboardSettings>().edenConfiguration.httpClientConfiguration!!.endpointUrl).host!!
        kodein.instance<InterceptorRouter>(tag = "EdenAuthInterceptor")[host] = HeaderInterceptor(mapOf("MSISDN" to "069100001"))
        repository = kodein.instance()
    }

    private fun topUp(code: String): Result<Unit> {
        var answer: Result<Unit>? = null
        repository.submitScratchCardTopup("EN", "069100001", "069100001", code) { answer = it }
        waitFor { answer != null }
        return answer!!
    }

    @Test
    fun aValidCardTopsUpAndCannotBeUsedTwice() {
        assertTrue(topUp("12345678901234").isSuccess)
        assertEquals("This card has already been used", (topUp("12345678901234").exceptionOrNull() as ApiError).label)
    }

    @Test
    fun anUnknownCardIsRefusedWithTheServerMessage() {
        assertEquals("Unknown scratch card number", (topUp("00000000000000").exceptionOrNull() as ApiError).label)
    }

    @After
    fun reset() = AppLauncher.reset()
}
