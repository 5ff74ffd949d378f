/*
 * Builds a Kodein from CoreServicesModule.module with the Robolectric application as Context while
 * the standin.hms property is set, and expects ServiceType.HMS. It then runs the service's three
 * steps in order. startSmsRetriever is called on a live activity, then registerSmsReceiver is
 * followed by a matching broadcast whose consent intent must reach the callback, and finally
 * extractMessage is called on a result intent.
 */
package sms.consent

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.services.core.CoreServicesModule
import app.services.core.SmsService
import com.huawei.hms.support.api.client.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * SMS consent on a device with the second phone-services SDK (its stand-in): the service is chosen,
 * consent starts, the broadcast hands over the consent intent, and the message is read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HmsSmsRetrieverTest {

    @Before
    fun deviceWithHms() {
        System.setProperty("standin.hms", "true")
    }

    @After
    fun deviceWithoutHms() {
        // System properties are JVM-wide and outlive a test, so the property set before each test
        // is cleared here.
        System.clearProperty("standin.hms")
    }

    @Test
    fun consentStartsAndTheBroadcastHandsOverTheConsentIntent() {
        val kodein = Kodein {
            bind<Context>() with singleton { RuntimeEnvironment.getApplication() as Context }
            import(CoreServicesModule.module)
        }
        val service = kodein.direct.instance<SmsService>()
        assertEquals(SmsService.ServiceType.HMS, service.getServiceType())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var started = false
        service.startSmsRetriever(activity, { started = true }, { throw it })
        // Work that is posted to the main looper runs only once the looper is idled, so started is
        // checked after idling.
        ShadowLooper.idleMainLooper()
        assertTrue(started)

        var consent: Intent? = null
        service.registerSmsReceiver(activity, { consent = it }, { })
        val consentIntent = Intent("consent")
        // The broadcast carries a Status of 0 and the consent intent under its extra key. It
        // reaches the receiver registered above once the main looper is idled.
        activity.sendBroadcast(Intent("com.huawei.hms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.huawei.hms.auth.api.phone.EXTRA_STATUS", Status(0))
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", consentIntent))
        ShadowLooper.idleMainLooper()
        // Only the actions are compared here, not the intent objects.
        assertSame(consentIntent.action, consent!!.action)

        val result = Intent().putExtra("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your code is 4821")
        assertEquals("Your code is 4821", service.extractMessage(result))
    }
}
