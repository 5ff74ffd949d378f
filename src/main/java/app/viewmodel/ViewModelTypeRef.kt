/*
 * Kodein type token that captures the ViewModel type for runtime lookup.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelGenericRef : TypeReference<ViewModel>()
