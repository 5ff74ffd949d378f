package app.validity

import app.care.plans.model.CareService
import app.core.ApiError
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The validity of the signed-in user's main line, as the self-care API gives it: the plan date of
 * the line's account (ConsumptionPlan.validityDate). A prepaid line recharges when it has expired;
 * any other line is bundled with a subscription.
 */
class CareValidityProvider(private val careService: CareService, private val userSession: UserSession) : ValidityProvider {

    override fun fetchValidity(onComplete: (Result<ValidityData>) -> Unit) {
        userSession.loadUser({ user ->
            val msisdn = user.mainMsisdn
            if (msisdn == null) onComplete(Result.failure(ApiError(R.id.error_object_not_found)))
            else careService.loadConsumptionPlan(msisdn, {}) { result ->
                onComplete(result.map { plan -> validityOf(plan.validityDate, plan.type, Date()) })
            }
        }, { onComplete(Result.failure(ApiError(R.id.error_unauthorized_user))) })
    }

    companion object {
        /** Days are counted from noon to noon: a line valid until today has 1 day left. */
        fun validityOf(expiryDate: Date?, type: Plan.PlanType, today: Date) = ValidityData().apply {
            this.expiryDate = expiryDate
            bundledNumber = type != Plan.PlanType.PREPAID
            if (expiryDate != null) {
                val days = Math.round((noonOf(expiryDate) - noonOf(today)) / TimeUnit.DAYS.toMillis(1).toDouble())
                remainingDays = (days + 1).coerceAtLeast(0).toInt()
                expired = days < 0
            }
        }

        private fun noonOf(date: Date) = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
