package app.services.core

import android.content.Context
import app.services.core.gms.GmsSmsService
import sms.consent.HmsSmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * This method returns the correct version of the [SmsService] depending on whether the user has
 * GMS or HMS (or neither).
 *
 * @return This method returns the correct version of the [SmsService] depending on whether the user
 * has GMS or HMS (or neither).
 */
object ServiceSelector : (NoArgSimpleBindingKodein<Any?>) -> SmsService {
    /**
     * Kodein calls this once per singleton binding, so the chosen service stays fixed for the
     * container's lifetime.
     */
    override operator fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): SmsService {
        val applicationContext: Context by singleton.kodein.instance()

        val isGmsAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext)

        // GMS is checked first, so a device with both services uses GMS; with neither, the no-op
        // service is returned.
        return when {
            isGmsAvailable == ConnectionResult.SUCCESS -> GmsSmsService()

            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(applicationContext) ==
                ConnectionResult.SUCCESS -> HmsSmsRetriever()

            else -> NullSmsService()
        }
    }
}
