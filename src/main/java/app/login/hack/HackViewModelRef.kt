/*
 * Kodein type token capturing HackAuthenticationViewModel via the generic supertype.
 */
package app.login.hack

import org.kodein.di.TypeReference

class HackViewModelRef : TypeReference<HackAuthenticationViewModel>()
