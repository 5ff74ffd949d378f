/*
 * Maps three generic error ids to their invoice-specific versions and returns any other code
 * unchanged.
 */
package app.ads.format

import com.orange.myorange.ocd.R

object ErrorCodeMapper : (Int) -> Int {
    override fun invoke(code: Int): Int {
        return when (code) {
            R.id.error_unauthorized_user -> R.id.error_care_invoices_unauthorized_user
            R.id.error_object_not_found -> R.id.error_care_invoices_object_not_found
            R.id.error_not_acceptable -> R.id.error_care_invoices_not_acceptable
            else -> code
        }
    }
}
