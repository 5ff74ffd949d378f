/*
 * Detects which mobile services stack the device can use and records it as the version of a new
 * MobileServiceType. Google Play services is checked first, then Huawei Mobile Services, and
 * "None" results when neither reports SUCCESS. Because the object is a function from the binding
 * context, it can be passed directly as a binding's creator.
 */
package app.di

import android.content.Context
import app.network.orFalse
import app.services.MobileServiceType
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

// singleton creator of the MobileServiceType binding: detects the available mobile services
object MobileServiceInit : (NoArgSimpleBindingKodein<Any?>) -> MobileServiceType {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): MobileServiceType {
        // The Context is resolved lazily from the binding's container. Its nullable type is what
        // the let below guards.
        val applicationContext: Context? by binding.kodein.instance<Context>()
        return MobileServiceType().apply {
            version = when {
                // With a null context, let yields null and the condition rests on orFalse.
                applicationContext?.let { context ->
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        context,
                        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    ) == com.google.android.gms.common.ConnectionResult.SUCCESS
                }.orFalse() ->
                    "Gms"
                // Reached only when the Google check did not return SUCCESS.
                HuaweiApiAvailability.getInstance()
                    .isHuaweiMobileServicesAvailable(applicationContext)
                        == ConnectionResult.SUCCESS -> "Hms"
                else -> "None"
            }

            timber.log.Timber.d("Mobile service initialized, using %s", version)
        }
    }
}
