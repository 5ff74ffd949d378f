/*
 * A RecyclerView adapter that draws one data-bound row per category string and hands each row a
 * CategoryClickListener built from the adapter and that row's category.
 */
package app.consumption.options

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.orange.myorange.ocd.R
import app.consumption.databinding.ConsumptionOptionCategoryItemBinding

class CategoryAdapter(
        context: Context,
        val listener: CategoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain property with no setter logic, so assigning a new list does not by itself
     * refresh the RecyclerView.
     */
    var categories: List<String> = emptyList()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ConsumptionOptionCategoryItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.consumption_option_category_item, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categories[position]
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder
        // instances.
        val viewHolder = (holder as CategoryViewHolder)

        val binding = viewHolder.binding
        binding.category = category
        // A new listener is attached on every bind, so a recycled row carries the category of its
        // current position.
        binding.root.setOnClickListener(CategoryClickListener(this, category))
        // The binding is applied immediately so a recycled row does not briefly show the previous
        // category.
        binding.executePendingBindings()
    }

    inner class CategoryViewHolder(val binding: ConsumptionOptionCategoryItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * OptionCategoriesFragment implements this interface and passes itself as the listener.
     */
    interface CategoryListener {
        fun onCategoryClick(category: String)
    }
}
