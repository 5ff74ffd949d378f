/*
 * Implements the SMS service on Google Play services: it starts the SMS user-consent retriever,
 * registers a receiver for retrieved-SMS broadcasts and supplies Play Store package and link
 * formats. Receiver outcomes reach the caller's lambdas through SmsCallbackAdapter.
 */
package app.services.core.gms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import app.services.core.SmsService
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * The GMS Core implementation of the [SmsService].
 */
class GmsSmsService : SmsService {
    override fun getServiceType(): SmsService.ServiceType {
        return SmsService.ServiceType.GMS
    }

    override fun extractMessage(smsIntent: Intent?): String? {
        return smsIntent!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
    }

    override fun startSmsRetriever(activity: Activity, onSuccess: () -> Unit, onFailure: (Exception) -> Unit) {
        val client = SmsRetriever.getClient(activity)

        // A null sender lets consent be requested for a message from any sender.
        val task = client.startSmsUserConsent(null);

        task.addOnSuccessListener(SmsStartSuccessListener(onSuccess))
        task.addOnFailureListener(SmsStartFailureListener(onFailure))
    }

    override fun registerSmsReceiver(
        activity: Activity,
        onSuccess: (Intent?) -> Unit,
        onFailure: () -> Unit
    ): BroadcastReceiver {
        // Create the receiver
        val receiver = SmsBroadcastReceiver()

        // Assign the listener that we will use to forward the event to the activity
        receiver.smsBroadcastReceiverListener = SmsCallbackAdapter(onSuccess, onFailure)

        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Requiring SEND_PERMISSION limits delivery to broadcasters holding it, and the null
        // handler runs onReceive on the main thread.
        activity.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)

        return receiver;
    }

    override fun getStorePackage(): String {
        return "com.android.vending";
    }

    override fun getMarketUrlFormat(): String {
        return "market://details?id=%s"
    }

    override fun getWebUrlFormat(): String {
        return "https://play.google.com/store/apps/details?id=%s"
    }

    /**
     * Maps the receiver's listener to the lambdas: a retrieved SMS passes its consent intent to
     * onSuccess, and a timeout or error status calls onFailure.
     */
    private class SmsCallbackAdapter(
        val onSuccess: (Intent?) -> Unit,
        val onFailure: () -> Unit
    ) : SmsBroadcastReceiver.SmsRetrieverListener {
        override fun onSmsRetrieved(consentIntent: Intent?) {
            onSuccess(consentIntent)
        }

        override fun onTimeout() {
            onFailure()
        }
    }
}
