/*
 * Shows invoices in a RecyclerView as one flat list of header strings and Invoice objects, built
 * from the view model's current-month and previous-month LiveData. onViewCreated binds the layout,
 * attaches the adapter and registers one observer per list, each handed this fragment. updateList
 * rebuilds the items from whatever both lists hold at that moment. Taps come back through the
 * adapter listener and open the invoice with the view model's consumption plan.
 */
package app.ads.format

import android.os.Bundle
import android.view.View
import app.invoice.databinding.InvoicesListFragmentBinding
import app.invoice.util.InvoicesNavigatorImpl
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.base.QuantityFormatter
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.library.invoices.domain.Invoice
import e.b.b.t.view.ViewBindingProperty
import org.kodein.di.generic.instance

internal class InvoicesListFragment : BaseFragment(R.layout.invoices_list_fragment),
    InvoicesAdapter.InvoiceListener {

    private val viewModel: InvoicesViewModel by viewModelsActivity()

    private val invoicesNavigator: InvoicesNavigatorImpl by instance()
    private val quantityFormatter: QuantityFormatter by instance()
    private val userService: UserSession by instance()

    /**
     * Lazy, so the adapter is built on first use, once the injected formatter and session can be
     * read.
     */
    private val adapter: InvoicesAdapter by lazy {
        InvoicesAdapter(this, quantityFormatter, userService)
    }

    private val binding: InvoicesListFragmentBinding by ViewBindingProperty(InvoicesListFragmentBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // Ties data-binding observation to the view's lifecycle, so it stops when the view is
            // destroyed even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@InvoicesListFragment.viewModel

            rvInvoices.adapter = adapter
            rvInvoices.setHasFixedSize(true)
        }

        viewModel.run {
            currentMonthInvoices.observe(
                    viewLifecycleOwner,
                    InvoicesRefreshObserver(this@InvoicesListFragment))

            previousMonthInvoices.observe(
                    viewLifecycleOwner,
                    InvoicesListObserver(this@InvoicesListFragment))
        }
    }

    /**
     * If the host is not a BaseActivity, or the fragment is detached, the tap is ignored.
     */
    override fun onInvoiceClicked(invoice: Invoice) {
        (activity as? BaseActivity)?.let { activity ->
            invoicesNavigator.showInvoice(activity, viewModel.consumptionPlan, invoice, null)
        }
    }

    fun updateList() {
        val currentMonthInvoices = viewModel.currentMonthInvoices.value ?: emptyList()
        val previousMonthInvoices = viewModel.previousMonthInvoices.value ?: emptyList()

        // A list not yet loaded counts as empty, and an empty section is left out along with its
        // header. Example: 2 current and 3 previous invoices give 7 items: plural header, 2
        // invoices, history header, 3 invoices.
        adapter.items = mutableListOf<Any>().apply {
            if (currentMonthInvoices.isNotEmpty()) {
                add(resources.getQuantityString(
                    R.plurals.consumption_invoices_last_header,
                    currentMonthInvoices.size
                ))
                addAll(currentMonthInvoices)
            }
            if (previousMonthInvoices.isNotEmpty()) {
                add(getString(R.string.consumption_invoices_history_header))
                addAll(previousMonthInvoices)
            }
        }
    }
}
