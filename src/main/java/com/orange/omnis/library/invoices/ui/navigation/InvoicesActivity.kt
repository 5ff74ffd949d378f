/*
 * Shows the invoice list as tabs over a view pager, with a skeleton list of placeholder rows in
 * the layout. onCreate binds the view model and connects the pager to its tab layout. onStart
 * takes the consumption plan and the invoice list from the intent extras and then calls
 * loadInvoices, which setupFinished also calls.
 */
package com.orange.omnis.library.invoices.ui.navigation

import android.os.Bundle
import com.orange.myorange.ocd.R
import com.orange.omnis.library.invoices.domain.Invoice
import app.invoice.databinding.InvoicesActivityBinding
import app.ads.format.InvoicesPagerAdapter
import app.ads.format.InvoicesViewModel
import app.network.setValueOnMain
import app.ui.base.BaseActivity
import com.orange.omnis.ui.binding
import app.ui.components.menu.PlaceholderAdapter
import com.orange.omnis.ui.viewModel

class InvoicesActivity: BaseActivity() {

	private val viewModel by viewModel<InvoicesViewModel>()
	private val binding by binding<InvoicesActivityBinding>()

	fun setupFinished() {
		viewModel.loadInvoices()
	}

	override fun finish() {
		super.finish()
		overridePendingTransition(R.anim.none, R.anim.slide_out_end)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		binding.apply {
			lifecycleOwner = this@InvoicesActivity
			viewModel = this@InvoicesActivity.viewModel

			setupToolbar(getString(R.string.consumption_invoices_title))

			// Five skeleton rows, each built from invoice_item_skeleton.
			rvInvoicesSkeleton.adapter = PlaceholderAdapter(5, R.layout.invoice_item_skeleton)
			vpInvoices.adapter = InvoicesPagerAdapter(this@InvoicesActivity, supportFragmentManager)
			// The tabs are created from the pager's pages and stay in step with them.
			tlInvoices.setupWithViewPager(vpInvoices)
		}
	}

	override fun onStart() {
		super.onStart()
		viewModel.apply {
			// Unlike the invoice list, the plan is reassigned from the extras on every start, and
			// becomes null if the extra is missing.
			consumptionPlan = intent?.extras?.getParcelable("consumptionPlan")
			// The list is seeded only while it is empty, so a later onStart keeps invoices already
			// present; a missing extra stores null.
			if(mutableInvoices.value == null) mutableInvoices.setValueOnMain(intent?.extras?.getParcelableArrayList<Invoice>("invoices")?.toList())
			loadInvoices()
		}
	}
}
