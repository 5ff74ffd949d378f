/*
 * Captures LoginViewModel as a Kodein TypeReference for lookups keyed by type.
 */
package authentication.ui

import app.login.observer.LoginViewModel
import org.kodein.di.TypeReference

class ViewModelTypeRef : TypeReference<LoginViewModel>()
