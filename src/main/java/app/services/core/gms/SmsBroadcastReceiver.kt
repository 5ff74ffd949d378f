package app.services.core.gms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS retriever broadcasts and forwards their result to the listener.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {
    /**
     * This must be set before registration; otherwise onReceive throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smsBroadcastReceiverListener : SmsRetrieverListener

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            // Get the extra and see if it included status
            val status = intent?.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status

            // A missing status or any other status code falls through, and no callback fires.
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get the intent which GMS might have used to ask the user for permission
                    val consentIntent =
                        intent?.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)

                    // The consent intent may be null if the extra is absent, and it is passed on
                    // unchanged.
                    smsBroadcastReceiverListener.onSmsRetrieved(consentIntent)
                }

                // ERROR is also reported as onTimeout, so the listener cannot tell the two apart.
                CommonStatusCodes.TIMEOUT,
                CommonStatusCodes.ERROR -> smsBroadcastReceiverListener.onTimeout()
            }
        }
    }

    /**
     * The interface that receives the result of the SMS broadcast receiver.
     */
    interface SmsRetrieverListener {
        /**
         * Called when an sms is retrieved.
         *
         * @param consentIntent The consent intent.
         */
        fun onSmsRetrieved(consentIntent: Intent?)

        /**
         * Called when the broadcast times out.
         */
        fun onTimeout()
    }
}
