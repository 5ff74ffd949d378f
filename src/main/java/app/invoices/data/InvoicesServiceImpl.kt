/*
 * Loads invoices for the logged-in user by resolving the session first, then calling the
 * repository with the user's id and main MSISDN. For lists, a non-empty cached result goes to
 * onCache before the asynchronous fetch starts, so onCache can run before onComplete. Without a
 * logged-in user, onComplete gets a failure holding an unauthorized ApiError.
 */
package app.invoices.data

import app.core.ApiError
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.library.invoices.domain.Invoice

internal class InvoicesServiceImpl(
        val invoicesRepository: InvoicesRepository,
        val userService: UserSession) : InvoicesService {

    override fun loadInvoices(planId: String, startYearMonth: Int?, onCache: (List<Invoice>) -> Unit, onComplete: (Result<List<Invoice>>) -> Unit) {
        userService.loadUser({ user ->

            invoicesRepository.findInvoices(user.id, user.mainMsisdn, planId, startYearMonth)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let(onCache)

            // A failure goes on to onComplete unchanged; a success reaches onComplete sorted
            // newest first or in repository order.
            invoicesRepository.fetchInvoicesAsync(user.id, user.mainMsisdn, planId, startYearMonth, onComplete = { result ->

                result.onFailure { throwable ->
                    onComplete(Result.failure(throwable))
                }

                result.onSuccess { invoices ->

                    // Sort only when every invoice has a start period
                    val invoicesToDisplay =
                            if (invoices.all { it.startPeriod != null }) invoices.sortedWith(InvoiceStartDateComparator<Invoice>())
                            else invoices

                    onComplete(Result.success(invoicesToDisplay))

                }
            })
        }, onNoLoggedUser = {
            onComplete(Result.failure(ApiError(R.id.error_unauthorized_user)))
        })
    }

    /**
     * The single-invoice path skips the cache and hands onComplete straight to the repository.
     */
    override fun loadInvoice(planId: String, invoiceId: String, onComplete: (Result<Invoice>) -> Unit) {
        userService.loadUser({ user ->
            invoicesRepository.fetchInvoice(user.id, user.mainMsisdn, planId, invoiceId, onComplete)
        }, onNoLoggedUser = {
            onComplete(Result.failure(ApiError(R.id.error_unauthorized_user)))
        })
    }
}
