/*
 * Kodein type token used to bind or fetch OptionListViewModel.
 */
package app.ui.consumption.observers

import app.ui.care.consumption.balances.options.list.OptionListViewModel
import org.kodein.di.TypeReference

class OptionListRef : TypeReference<OptionListViewModel>()
