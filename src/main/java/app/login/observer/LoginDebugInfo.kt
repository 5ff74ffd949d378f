/*
 * Pairs a country with an optional environment; data-class equality compares both.
 */
package app.login.observer

data class LoginDebugInfo(val country: String, val environment: String?)
