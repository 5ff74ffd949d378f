/*
 * Sealed root for authentication types, with NoneAuthenticationType as one object subtype.
 */
package app.config

sealed class AuthenticationType
