/*
 * Shows a fixed number of identical rows, each inflated from one layout with nothing bound per
 * position, as filler content.
 */
package app.ui.components.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class PlaceholderAdapter(private val size: Int, @LayoutRes private val layoutRes: Int) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemCount(): Int = size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    PlaceholderViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

  /**
   * Nothing to bind: every row is the same static layout.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  }

  class PlaceholderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
}
