package app.services.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent

/**
 * The null implementation of the SmsService. This service is used when the user has
 * neither GMS or HMS support.
 */
class NullSmsService : SmsService {
    override fun getServiceType(): SmsService.ServiceType {
        return SmsService.ServiceType.NONE
    }

    override fun extractMessage(smsIntent: Intent?): String? {
        return null
    }

    /**
     * Neither callback is ever invoked, so callers must not wait for one.
     */
    override fun startSmsRetriever(activity: Activity, onSuccess: () -> Unit, onFailure: (Exception) -> Unit) {
    }

    /**
     * Null means no receiver was registered, so there is nothing to unregister.
     */
    override fun registerSmsReceiver(activity: Activity, onSuccess: (Intent?) -> Unit, onFailure: () -> Unit): BroadcastReceiver? {
        return null;
    }

    override fun getStorePackage(): String {
        return "";
    }

    /**
     * Uses the same market format as GMS, while the store package and web format stay empty.
     */
    override fun getMarketUrlFormat(): String {
        return "market://details?id=%s"
    }

    override fun getWebUrlFormat(): String {
        return "";
    }
}
