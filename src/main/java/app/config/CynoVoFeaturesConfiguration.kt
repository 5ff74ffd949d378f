/*
 * Holds feature switches and limits. Top-up, transfer and transaction history are on by default,
 * the PIN defaults to four digits and the history to 50 entries.
 */
package app.config

data class CynoVoFeaturesConfiguration(
		val blockCynoVoFeaturesOnMobileConnectAuth: Boolean = true,
		val currencyCode: String? = null,
		val internationalPhoneNumberPrefix: String? = null,
		val numberDigitsForPinCode: Int = 4,
		val minimumRemainingBalanceForOMTransfer: Int? = null,
		val minimumRemainingBalanceForOMTopup: Int? = null,
		val numberOfDisplayedTransactions: Int = 50,
		val isTopupFeatureEnabled: Boolean = true,
    val isTransferFeatureEnabled: Boolean = true,
    val isTransactionsHistoryFeatureEnabled: Boolean = true,
    val lokiApiKey: String? = null,
    val lokiMinimumBuildNumber: Int? = null
) {
}
