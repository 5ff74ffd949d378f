/*
 * Lists the balance kinds: call, credit, data and SMS.
 */
package app.config

enum class BalanceType {
    CALL,
    CREDIT,
    DATA,
    SMS
}
