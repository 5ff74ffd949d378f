/*
 * Validity offer modes: none, full or date.
 */
package app.config

enum class ValidityOfferType {
    NONE,
    FULL,
    DATE
}
