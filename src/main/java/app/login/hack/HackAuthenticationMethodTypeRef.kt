/*
 * Type token subclass that records HackAuthenticationMethod for Kodein lookups.
 */
package app.login.hack

import org.kodein.di.TypeReference

class HackAuthenticationMethodTypeRef : TypeReference<HackAuthenticationMethod>()
