/*
 * List-dialog callback that maps the chosen row to a preset number and submits it.
 */
package app.login.hack

import app.network.setValueOnMain
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.myorange.ocd.R

class MsisdnSelectedHandler(private val fragment: HackAuthenticationFragment) : (MaterialDialog, Int, CharSequence) -> Unit {

    override fun invoke(dialog: MaterialDialog, which: Int, text: CharSequence) {
        val viewModel = fragment.getViewModel()
        // msisdns lists the presets in the same map order, so row which matches the key at that
        // position. With 3 presets, index 2 selects the third key. With no presets the range 0..-1
        // is empty and every index goes to the else branch.
        if (which in 0.rangeTo(viewModel.authentication.config.presets.keys.size - 1)) {
            viewModel.msisdn.setValueOnMain(viewModel.authentication.config.presets.keys.elementAt(which))
        } else {
            viewModel.mutableErrorMessage.postValue(R.string.authentication_hack_unknown_number)
        }
        // This runs in both branches. After an unknown index, msisdn keeps its earlier value, and
        // a blank value replaces the message with the invalid-number text.
        fragment.getViewModel().submitMsisdn()
    }
}
