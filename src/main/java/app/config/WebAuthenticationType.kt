package app.config

/**
 * Sign-in through the operator's web page, opened in the browser rather than on the login screen.
 */
object WebAuthenticationType : AuthenticationType()
