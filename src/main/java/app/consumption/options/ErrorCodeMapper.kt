/*
 * Turns three generic error ids into their care-options counterparts. Any other id is returned
 * unchanged.
 */
package app.consumption.options

import com.orange.myorange.ocd.R

object ErrorCodeMapper : Function1<Int, Int> {
    override fun invoke(code: Int) = when (code) {
        R.id.error_unauthorized_user -> R.id.error_care_options_unauthorized_user
        R.id.error_object_not_found -> R.id.error_care_options_object_not_found
        R.id.error_not_acceptable -> R.id.error_care_options_not_acceptable
        else -> code
    }
}
