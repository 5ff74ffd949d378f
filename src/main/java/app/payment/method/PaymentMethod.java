/*
 * Seven plain payment method constants, with no fields or behaviour.
 */
package app.payment.method;

public enum PaymentMethod {
    TOPUP,
    SCRATCH_CARD,
    CREDIT_TRANSFER,
    ORANGE_MONEY,
    CREDIT_CARD,
    BANK,
    DATA_TRANSFER
}
