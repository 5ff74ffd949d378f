/*
 * Inflates the chart component binding on each call, with a LayoutInflater taken from the parent
 * view's context. It passes the parent and the flag true to inflateBinding, so every invoke
 * creates a new binding.
 */
package app.invoices.sort

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.invoice.databinding.InvoicesChartComponentBinding
import app.ui.base.inflateBinding

class ChartComponentBindingProvider(val parentView: ViewGroup) :
        () -> InvoicesChartComponentBinding {
    override fun invoke(): InvoicesChartComponentBinding =
            inflateBinding(InvoicesChartComponentBinding::class.java,
                    parentView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parentView,
                    true)
}
