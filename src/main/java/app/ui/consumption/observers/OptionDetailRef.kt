/*
 * Kodein type token used to bind or fetch OptionDetailViewModel.
 */
package app.ui.consumption.observers

import app.ui.care.consumption.balances.options.detail.OptionDetailViewModel
import org.kodein.di.TypeReference

class OptionDetailRef : TypeReference<OptionDetailViewModel>()
