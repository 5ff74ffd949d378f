/*
 * A RecyclerView adapter that binds each Option to a row. For each row it works out whether the
 * row looks clickable and whether a price is shown, then attaches an OptionClickListener built
 * from the adapter and the option.
 */
package app.consumption.options

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.Option
import app.consumption.databinding.ConsumptionOptionItemBinding

class OptionAdapter(
        context: Context,
        val listener: OptionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var options: List<Option> = emptyList()

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ConsumptionOptionItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.consumption_option_item, parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates OptionViewHolder instances.
        val viewHolder = (holder as OptionViewHolder)
        val option = options[position]

        val binding = viewHolder.binding
        binding.option = option
        // Only the NOT_ACTIVATED and ACTIVATED statuses mark a row clickable; any other status
        // does not.
        val isClickable = listOf(
                Option.ActivationStatus.NOT_ACTIVATED,
                Option.ActivationStatus.ACTIVATED
        ).contains(option.status)
        binding.isClickable = isClickable
        // A price shows only for a NOT_ACTIVATED option that is free or has a non-blank literal
        // price. For example, ACTIVATED with "5" is hidden, and NOT_ACTIVATED, not free, with "  "
        // is hidden.
        binding.showPrice = (option.status == Option.ActivationStatus.NOT_ACTIVATED)
                && (option.isFree() || option.literalPrice.isNullOrBlank().not())
        // The listener is attached whatever isClickable evaluates to.
        binding.root.setOnClickListener(OptionClickListener(this, option))
        binding.executePendingBindings()
    }

    inner class OptionViewHolder(val binding: ConsumptionOptionItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    interface OptionListener {
        fun onOptionClick(option: Option)
    }
}
