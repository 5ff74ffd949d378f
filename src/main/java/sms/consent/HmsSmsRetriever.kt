/*
 * Implements SmsService on HMS by reporting the HMS service type and its store details, starting
 * an SMS user-consent request, and listening for the broadcast that carries the result.
 * startSmsRetriever reports only whether the request started, through onSuccess or onFailure on
 * the UI thread. registerSmsReceiver builds and registers a receiver whose SmsConsentListener
 * relays either a consent Intent or a timeout to the caller's lambdas. The receiver is returned so
 * that the caller can unregister it, and extractMessage reads the SMS text out of an Intent.
 */
package sms.consent

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import app.services.core.SmsService
import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.TaskExecutors
import com.huawei.hms.support.sms.ReadSmsManager
import java.util.concurrent.Executor

class HmsSmsRetriever : SmsService {

    override fun getServiceType(): SmsService.ServiceType {
        return SmsService.ServiceType.HMS
    }

    override fun getStorePackage(): String {
        return "com.huawei.appmarket"
    }

    override fun getMarketUrlFormat(): String {
        // The single %s placeholder takes a package name when formatted, giving the store link.
        return "market://details?id=%s"
    }

    override fun getWebUrlFormat(): String {
        return "https://appgallery.cloud.huawei.com/appDetail?pkgName=%s"
    }

    override fun startSmsRetriever(
        activity: Activity,
        onSuccess: () -> Unit,
        onFailure: (e: Exception) -> Unit,
    ) {
        // The call returns at once; whether the request started is known only through the listener
        // attached below.
        val task: Task<Void> = ReadSmsManager.startConsent(activity, null)
        val listener = SmsStartCompleteListener(onSuccess, onFailure)
        // The completion listener is attached to the task and runs on the UI thread executor
        val executor: Executor = TaskExecutors.uiThread()
        task.addOnCompleteListener(executor, listener)
    }

    override fun registerSmsReceiver(
        activity: Activity,
        onSuccess: (consentIntent: Intent?) -> Unit,
        onFailure: () -> Unit,
    ): BroadcastReceiver? {

        // A new receiver is built on each call, and its callback is set before registration
        // because reading the lateinit field unset would throw.
        val smsBroadcastReceiver = SmsBroadcastReceiver().apply {
            smsBroadcastReceiverListener = SmsConsentListener(onSuccess = onSuccess, onFailure = onFailure)
        }

        // The receiver is tied to the activity's context and stays registered until the caller
        // unregisters it through the returned reference.
        activity.registerReceiver(
            smsBroadcastReceiver,
            IntentFilter("com.huawei.hms.auth.api.phone.SMS_RETRIEVED"),
        )

        // This value is never null here, even though the declared return type allows null.
        return smsBroadcastReceiver
    }

    override fun extractMessage(intent: Intent?): String? {
        // The intent must be non-null; the result is null when the message extra is absent.
        return intent!!.getStringExtra("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE")
    }

    /**
     * Adapts the receiver's callback interface to the two lambdas: a consent Intent goes to
     * onSuccess and a timeout goes to onFailure.
     */
    private class SmsConsentListener(
        private val onSuccess: (consentIntent: Intent?) -> Unit,
        private val onFailure: () -> Unit,
    ) : SmsBroadcastReceiver.SmsReceiverCallback {

        override fun onConsentIntent(intent: Intent?) {
            onSuccess(intent)
        }

        override fun onTimeout() {
            onFailure()
        }
    }
}
