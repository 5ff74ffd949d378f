/*
 * Displays a list of Library entries in a RecyclerView, binding each one into a data-bound item
 * layout. Assigning libraries triggers no notify call, so callers must notify the adapter
 * themselves or set the list before it is attached.
 */
package app.libraries

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.about.databinding.ThirdPartyLibraryItemBinding
import com.orange.myorange.ocd.R
import oss.licenses.Library

class ThirdPartyLibrariesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var libraries: List<Library> = emptyList()

    override fun getItemCount() = libraries.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates LibraryViewHolder instances.
        val thirdPartyLibrariesViewHolder = holder as LibraryViewHolder
        val library = libraries[position]
        thirdPartyLibrariesViewHolder.binding.run {
            this.library = library
            // Applies the binding immediately rather than on the next frame, so a recycled row
            // never briefly shows its previous library.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate<ThirdPartyLibraryItemBinding>(
            LayoutInflater.from(parent.context), R.layout.third_party_library_item, parent, false)
        return LibraryViewHolder(itemBinding)
    }

    inner class LibraryViewHolder(val binding: ThirdPartyLibraryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
