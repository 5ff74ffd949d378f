/*
 * Replaces three generic error ids with emergency-specific ones: for example,
 * R.id.error_object_not_found becomes R.id.error_care_emergency_object_not_found. Any other id is
 * returned unchanged.
 */
package app.care.consumption.emergency.overview

import com.orange.myorange.ocd.R

object ErrorCodeMapper : ((Int) -> Int) {

    override fun invoke(originalErrorRes: Int): Int {
        return when (originalErrorRes) {
            R.id.error_unauthorized_user -> R.id.error_care_emergency_unauthorized_user
            R.id.error_object_not_found -> R.id.error_care_emergency_object_not_found
            R.id.error_not_acceptable -> R.id.error_care_emergency_not_acceptable
            else -> originalErrorRes
        }
    }

}
