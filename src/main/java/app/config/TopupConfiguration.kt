/*
 * Holds top-up and credit transfer limits, PIN and scratch card digit counts, and an optional
 * credit card URL.
 */
package app.config

/**
 * Defaults allow transfers from 30.0 to 100.0 while keeping 2.0 of balance, with a 4-digit PIN,
 * 14-digit scratch cards and a conversion ratio of 1. None of these values is checked here.
 */
data class TopupConfiguration(
    val minimumAmountForCreditTransfer: Double = 30.0,
    val maximumAmountForCreditTransfer: Double = 100.0,
    val minimumRemainingBalanceForCreditTransfer: Double = 2.0,
    val pinCodeNeededForCreditTransfer: Boolean = false,
    val numberDigitsPinCodeForCreditTransfer: Int = 4,
    val conversionRatioForCreditTransfer: Int = 1,
    val numberDigitsOfScratchCardNumber: Int = 14,
    val creditCardURL: String? = null,
    val enrichCreditCardURLWithMSISDN: Boolean = false
) {
    /**
     * Prints all nine fields in declaration order.
     */
    override fun toString(): String =
        "TopupConfiguration(" +
        "minimumAmountForCreditTransfer=$minimumAmountForCreditTransfer, " +
        "maximumAmountForCreditTransfer=$maximumAmountForCreditTransfer, " +
        "minimumRemainingBalanceForCreditTransfer=$minimumRemainingBalanceForCreditTransfer, " +
        "pinCodeNeededForCreditTransfer=$pinCodeNeededForCreditTransfer, " +
        "numberDigitsPinCodeForCreditTransfer=$numberDigitsPinCodeForCreditTransfer, " +
        "conversionRatioForCreditTransfer=$conversionRatioForCreditTransfer, " +
        "numberDigitsOfScratchCardNumber=$numberDigitsOfScratchCardNumber, " +
        "creditCardURL=$creditCardURL, " +
        "enrichCreditCardURLWithMSISDN=$enrichCreditCardURLWithMSISDN" +
        ")"
}
