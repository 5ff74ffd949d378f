/*
 * Receives the HMS SMS-retrieved broadcast and turns its status code into one callback on the
 * listener, which must be assigned before registration. Broadcasts with any other action are
 * ignored.
 */
package sms.consent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.huawei.hms.support.api.client.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    lateinit var smsBroadcastReceiverListener: SmsReceiverCallback

    override fun onReceive(context: Context?, intent: Intent?) {
        if ("com.huawei.hms.auth.api.phone.SMS_RETRIEVED" == intent?.action) {
            val extras = intent.extras
            // The value is null when the extra is missing or is not a Status, so no branch matches
            // and no callback fires.
            val status = (extras?.getParcelable("com.huawei.hms.auth.api.phone.EXTRA_STATUS") as? Status)?.statusCode

            // For example, statusCode 0 leads to onConsentIntent, 15 leads to onTimeout, and 7 or
            // null makes no call.
            when (status) {
                0 -> {
                    val consentIntent =
                        intent.extras?.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                    smsBroadcastReceiverListener.onConsentIntent(intent = consentIntent)
                }

                // Both codes end the wait without a message
                2022, 15 -> {
                    smsBroadcastReceiverListener.onTimeout()
                }
            }
        }
    }

    interface SmsReceiverCallback {
        fun onConsentIntent(intent: Intent?)
        fun onTimeout()
    }
}
