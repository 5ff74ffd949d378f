/*
 * Enriches plans, balances and invoices with data stored for the same user in the consumption plan
 * store. Each method reads the stored plan through consumptionPlanDao. Plans and balances are
 * changed in place and returned, while an invoice is rebuilt as a new object merged field by
 * field.
 */
package app.plan.store

import app.core.ApiError
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.universe.care.domain.Balance
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.declaredMemberProperties

class CareDataMerger(private val consumptionPlanDao: ConsumptionPlanDao) {

    suspend fun getEnrichedPlans(userId: String, plans: List<Plan>): List<Plan> {
        plans.forEach { plan -> addLabels(plan, userId) }
        return plans
    }

    suspend fun addLabels(plan: Plan, userId: String) {
        plan.run {
            (subplans + this).forEach {
                // Covers the plan itself and each of its subplans. A label is overwritten with
                // null when no stored plan matches that id.
                it.label = consumptionPlanDao.findPlan(it.id, userId)?.label
            }
        }
    }

    suspend fun getEnrichedBalances(userId: String, planId: String, balances: List<Balance>): List<Balance> {
        // Without a stored plan, or without a map entry for a balance's name, that balance keeps
        // its current groups.
        consumptionPlanDao.findPlan(planId, userId)?.run {
            balances.forEach { balance ->
                balanceGroupsByBalanceName[balance.name]?.let { balance.groups = it }
            }
        }

        return balances
    }

    /**
     * Throws a not-found ApiError when the stored plan is missing or holds no invoice with the
     * same number.
     */
    suspend fun getEnrichedInvoice(userId: String, planId: String, invoice: Invoice): Invoice = consumptionPlanDao
        .findPlan(planId, userId)
        ?.invoices
        ?.firstOrNull { it.number == invoice.number }
        ?.let { dboInvoice ->
            Invoice(
                number = invoice.number,
                name = invoice.name,
                startPeriod = invoice.startPeriod,
                price = invoice.price,
                dueDate = invoice.dueDate,
                status = invoice.status,
                invoiceUrl = invoice.invoiceUrl,
                paymentUrl = invoice.paymentUrl,
                items = invoice.items
            ).also { mergedInvoice ->
                val invoiceProperties = Invoice::class.declaredMemberProperties.filterIsInstance<KMutableProperty1<Invoice, Any?>>()
                val defaultValues = Invoice()
                invoiceProperties.forEach {
                    // IF passed data == default AND dbo != default
                    // => value = dbo
                    // ELSEIF passed data == default AND dbo == default
                    // => value = passed data
                    // ELSE ( passed data != default)
                    // => passed data, or dbo when passed data is null
                    val paramValue = it.get(invoice)
                    val defaultValue = it.get(defaultValues)
                    // A passed value equal to the one in Invoice() counts as unset and takes the
                    // stored invoice's value. For example, a passed name equal to Invoice().name
                    // is replaced by the stored name, while a different non-null name is kept.
                    val value = paramValue.takeIf { paramValue != defaultValue } ?: it.get(dboInvoice)
                    it.set(mergedInvoice, value)
                }
            }
        }
        ?: throw ApiError(R.id.error_object_not_found)
}
