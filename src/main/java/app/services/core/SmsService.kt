package app.services.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent

/**
 * This interface defines a service that retrieves SMSs.
 */
interface SmsService {
    /**
     * The type of this [SmsService].
     */
    enum class ServiceType {
        /**
         * Google Play services are present; GmsSmsService reports this, and ServiceSelector
         * prefers it.
         */
        GMS,
        /**
         * Huawei Mobile Services are present; ServiceSelector picks this only when GMS is not
         * available.
         */
        HMS,
        /**
         * Neither service is present; NullSmsService reports this, and its methods do nothing or
         * return null or empty values.
         */
        NONE
    }

    /**
     * Return the type of the [SmsService].
     *
     * @return The type of the [SmsService].
     */
    fun getServiceType(): ServiceType;

    /**
     * Extracts the message from the given [smsIntent].
     *
     * @param smsIntent The intent from a sms broadcast to extract the message from.
     * @return The SMS text message contained in the intent.
     */
    fun extractMessage(smsIntent: Intent?): String?

    /**
     * Attempt to start an SmsRetriever.
     *
     * @param activity The activity to start the retriever with.
     */
    fun startSmsRetriever(activity: Activity, onSuccess: () -> Unit, onFailure: (Exception) -> Unit)

    /**
     * Register a broadcast receiver to listen for sms broadcasts.
     *
     * @param activity The activity to register the receiver on.
     * @param onSuccess The callback for when an SMS is retrieved.
     * @param onFailure The callback for when the sms service times out.
     */
    fun registerSmsReceiver(activity: Activity, onSuccess: (Intent?) -> Unit, onFailure: () -> Unit): BroadcastReceiver?

    /**
     * Returns the store package for the service type.
     *
     * @return This method returns the store package for the service type.
     */
    fun getStorePackage(): String

    /**
     * Returns the format to use to build market links for the store package.
     *
     * @return This method returns the format to use to build links for the store package.
     */
    fun getMarketUrlFormat(): String

    /**
     * Returns the format to use to build web links for the store package.
     *
     * @return This method returns the format to use to build web links for the store package.
     */
    fun getWebUrlFormat(): String
}
