/*
 * Binds each EmergencyService to a row of the item layout and sends row taps to the listener,
 * which EmergencyServiceFragment supplies. The service list and the formatter are plain fields
 * that are read at bind time.
 */
package app.care.consumption.emergency.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consumption.databinding.ConsumptionEmergencyServiceItemBinding
import app.ui.base.QuantityFormatter
import com.orange.omnis.universe.care.domain.EmergencyService

/** Rows of emergency services; a tap goes to [listener]. */
class EmergencyServicesAdapter(@JvmField val listener: OnServiceClickListener) :
    RecyclerView.Adapter<EmergencyServicesAdapter.ServiceViewHolder>() {

    interface OnServiceClickListener {
        fun onServiceClick(service: EmergencyService)
    }

    @JvmField
    var services: List<EmergencyService> = emptyList()

    /** Formats the amounts and fees of the rows. */
    @JvmField
    var quantityFormatter: QuantityFormatter? = null

    class ServiceViewHolder(val binding: ConsumptionEmergencyServiceItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ServiceViewHolder(ConsumptionEmergencyServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        /**
         * position is below services.size, the value getItemCount reports.
         */
        val service = services[position]
        holder.binding.setQuantityFormatter(quantityFormatter)
        holder.binding.setEmergencyService(service)
        /**
         * Each bind creates a new listener that captures this row's service, so a recycled row
         * reports the service it now shows.
         */
        holder.binding.root.setOnClickListener(ServiceClickListener(this, service))
        /**
         * Applies the bindings now rather than on the next frame, so a recycled row does not
         * briefly show its previous service.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = services.size
}
