/*
 * Single stateless AuthenticationType subtype, compared by identity.
 */
package app.config

object NoneAuthenticationType : AuthenticationType()
