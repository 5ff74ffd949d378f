/*
 * Checks which SmsService CoreServicesModule chooses and how each implementation extracts a
 * message. The first test builds a small container that binds the Robolectric application as
 * Context before importing the module, then asks it for SmsService. The second calls GmsSmsService
 * directly with a consent result intent.
 */
package app.services.core

import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.services.core.gms.GmsSmsService
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/**
 * SMS consent, the phone's side: with neither phone-services SDK on the device the no-op
 * service is chosen; the Google service reads the message from the consent result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsServiceSelectionTest {

    @Test
    fun deviceWithoutPhoneServicesGetsTheNullService() {
        // The application is the container's Context binding, bound before the module is imported.
        val kodein = Kodein {
            bind<Context>() with singleton { RuntimeEnvironment.getApplication() }
            import(CoreServicesModule.module)
        }
        val service = kodein.direct.instance<SmsService>()
        assertTrue(service is NullSmsService)
        assertEquals(SmsService.ServiceType.NONE, service.getServiceType())
        // The no-op service returns null even when it is handed an intent.
        assertNull(service.extractMessage(Intent()))
    }

    @Test
    fun googleServiceReadsTheMessageOfTheConsentResult() {
        val data = Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 4821")
        // The message text comes back unchanged, exactly as stored under EXTRA_SMS_MESSAGE.
        assertEquals("Your code is 4821", GmsSmsService().extractMessage(data))
        assertEquals("com.android.vending", GmsSmsService().getStorePackage())
    }
}
