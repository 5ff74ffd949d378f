/*
 * Shows one invoice's details and lets the user pay it or download its PDF. onCreate binds the
 * layout to InvoiceDetailViewModel, observes the invoice and the download status, and attaches the
 * pay and download click listeners. onStart seeds the view model from the launching intent's
 * extras and then asks it to download the invoice. The activity's own downloadInvoice asks for the
 * storage permission first on older Android versions, onRequestPermissionsResult resumes it after
 * a grant, and onAction opens the system downloads screen from the snackbar button.
 */
package com.orange.omnis.library.invoices.ui.navigation

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.library.invoices.domain.Url.UrlType
import app.invoice.databinding.InvoiceDetailActivityBinding
import app.ads.format.DownloadClickListener
import app.ads.format.DownloadStateObserver
import app.ads.format.InvoiceChartObserver
import app.ads.format.InvoiceDetailViewModel
import app.ads.format.InvoiceItemsAdapter
import app.ads.format.PayNowClickListener
import app.network.setValueOnMain
import app.ui.base.BaseActivity
import app.ui.base.QuantityFormatter
import app.ui.components.actionresult.SnackbarHelper
import com.orange.omnis.ui.binding
import com.orange.omnis.ui.viewModel
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

class InvoiceDetailActivity : BaseActivity(), SnackbarHelper.ActionListener {

	val viewModel by viewModel<InvoiceDetailViewModel>()
	val binding by binding<InvoiceDetailActivityBinding>()

	private val quantityFormatter: QuantityFormatter by instance()

	val itemsAdapter by lazy { InvoiceItemsAdapter(quantityFormatter) }

	val analyticsLogger: AnalyticsTracker? by instanceOrNull()

	/**
	 * Calls the view model's downloadInvoice again only when its error LiveData holds a value;
	 * with no error it does nothing.
	 */
	fun setupFinished() {
		if(viewModel.error.value != null) {
			viewModel.downloadInvoice()
		}
	}


	fun downloadInvoice() {
		// Both the invoice and its URL must be present; a null at either step returns silently,
		// before any permission is asked for.
		val invoice = viewModel.invoice.value ?: return
		val invoiceUrl = invoice.invoiceUrl ?: return
		when(invoiceUrl.type){
			// Web-view and API URLs are the ones InvoiceDownloader can build a download for.
			UrlType.WEB_VIEW,
			UrlType.API -> {
				val currentInvoice = viewModel.invoice.value ?: return
				// Saving to the public Downloads folder needs the storage permission before Android 10
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
					// Request code 1980 ties this request to the matching branch in
					// onRequestPermissionsResult, which calls downloadInvoice again once the
					// permission is granted.
					ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1980)
				} else {
					viewModel.downloadInvoicePdf(this, currentInvoice)
				}
			}
			// File and unknown URLs are ignored here.
			UrlType.FILE, UrlType.UNKNOWN -> Unit
		}
	}

	fun showSnackbar(messageRes: Int, buttonRes: Int) {
		val snackbarHelper = SnackbarHelper()
		val layout: LinearLayout = binding.lConsumptionInvoiceDetail
		val message = resources.getString(messageRes)
		val button = resources.getString(buttonRes)
		// Anchors the snackbar on the detail layout and passes 7000 and this activity as the
		// action listener, so the button press arrives in onAction.
		snackbarHelper.showSnackbar(this, layout, message, 7000, button, this)
	}

	override fun finish() {
		super.finish()
		// Closes with no enter animation for the activity underneath and a slide-out for this one.
		overridePendingTransition(com.orange.myorange.ocd.R.anim.none, com.orange.myorange.ocd.R.anim.slide_out_end)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		binding.apply {
			lifecycleOwner = this@InvoiceDetailActivity
			viewModel = this@InvoiceDetailActivity.viewModel
			quantityFormatter = this@InvoiceDetailActivity.quantityFormatter

			setupToolbar()
			rvItems.adapter = itemsAdapter
			rvItems.setHasFixedSize(true)

			with(this@InvoiceDetailActivity.viewModel) {
				// Invoice changes go to InvoiceChartObserver and status changes to
				// DownloadStateObserver, and both observers follow this activity's lifecycle.
				invoice.observe(this@InvoiceDetailActivity, InvoiceChartObserver(this@InvoiceDetailActivity))
				mutableStatus.observe(this@InvoiceDetailActivity, DownloadStateObserver(this@InvoiceDetailActivity))
			}

			btnPay.setOnClickListener(PayNowClickListener(this@InvoiceDetailActivity))
			btnDownload.setOnClickListener(DownloadClickListener(this@InvoiceDetailActivity))
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// An empty result array, such as from a cancelled request, gives null here and skips the
		// download.
		val grantResult = grantResults.firstOrNull()
		when (requestCode) {
			1980 -> if (grantResult != null && grantResult == PackageManager.PERMISSION_GRANTED) {
				downloadInvoice()
			}
		}
	}

	override fun onStart() {
		super.onStart()

		val consumptionPlan = intent?.extras?.getParcelable<ConsumptionPlan>("consumptionPlan")
		val currentInvoice = intent.getParcelableExtra<Invoice>("invoice")

		with(viewModel) {
			// The extras are copied only while both values are empty, so a later onStart does not
			// overwrite data the view model already holds.
			if(mutableConsumptionPlan.value == null && mutableInvoice.value == null) {
				mutableConsumptionPlan.setValueOnMain(consumptionPlan)
				mutableInvoice.setValueOnMain(currentInvoice)
			}
		}

		// Called on every onStart, including those where the guard above skipped seeding.
		viewModel.downloadInvoice()
	}

	override fun onAction() {
		// The snackbar button opens the system Downloads list through DownloadManager's view
		// intent.
		startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
	}

}
