package app.invoices.data2

import com.orange.omnis.library.invoices.domain.Invoice

/**
 * Reports the given invoices as a success, whatever the outcome it is invoked with.
 */
internal class InvoicesResultWrapper(
    private val onComplete: (Result<List<Invoice>>) -> Unit,
    private val invoices: List<Invoice>
) : (Result<Unit>) -> Unit {

    /**
     * The Unit result is dropped, and onComplete gets the list captured at construction.
     */
    override fun invoke(result: Result<Unit>) {
        onComplete(Result.success(invoices))
    }

}
