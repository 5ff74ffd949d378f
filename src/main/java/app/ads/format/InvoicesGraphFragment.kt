/*
 * Binds the invoices graph layout to a view model shared through the host activity, then passes
 * that view model's invoices updates to an observer built with this fragment.
 */
package app.ads.format

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.invoice.databinding.InvoicesGraphFragmentBinding
import app.ui.base.BaseFragment
import e.b.b.t.view.ViewBindingProperty
import com.orange.myorange.ocd.R
import org.kodein.di.direct
import org.kodein.di.generic.instance

class InvoicesGraphFragment : BaseFragment(R.layout.invoices_graph_fragment) {

    // Shared with the hosting activity; the factory comes from Kodein
    private val viewModel by lazy {
        // Reading viewModel while the fragment has no activity throws here; being lazy, the first
        // instance obtained is kept afterwards.
        val activity = activity ?: throw Exception("Invalid Activity")
        val factory: ViewModelProvider.Factory = direct.instance()
        // Scoping to the activity gives every fragment of that activity asking for this class the
        // same instance.
        ViewModelProvider(activity, factory).get(InvoicesViewModel::class.java)
    }

    val binding by ViewBindingProperty(InvoicesGraphFragmentBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // The view's lifecycle, not the fragment's, stops bound data from updating a destroyed
            // view.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@InvoicesGraphFragment.viewModel
        }
        viewModel.invoices.observe(viewLifecycleOwner, InvoicesGraphObserver(this))
    }
}
