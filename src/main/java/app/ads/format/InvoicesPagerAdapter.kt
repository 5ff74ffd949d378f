/*
 * Two-page pager: page 0 is the invoice list and page 1 the graph, each with its own tab title.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package app.ads.format

import android.content.Context
import androidx.fragment.app.Fragment
import com.orange.myorange.ocd.R
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class InvoicesPagerAdapter(val context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  override fun getPageTitle(position: Int): CharSequence {
    return context.getString(
        when (position) {
          0 -> R.string.consumption_invoices_list_tab_title
          1 -> R.string.consumption_invoices_list_graphic_title
          else -> R.string.empty
        })
  }

  override fun getItem(position: Int): Fragment {
    return if (position == 0) InvoicesListFragment() else InvoicesGraphFragment()
  }

  override fun getCount(): Int {
    return 2
  }
}
