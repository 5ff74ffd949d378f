package app.dashboard

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.dashboard.DashboardFragment

/**
 * Only the current fragment reaches RESUMED; the other pages stop at STARTED.
 */
class DashboardPagerAdapter(fragmentManager: FragmentManager, var fragments: List<DashboardFragment>) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Starts at 0, so the first page becoming primary is not reset.
     */
    var currentPosition = 0

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Clears the focus and resets the scroll of the page that becomes primary
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // Runs only when the primary position changes, and resets the fragment at the new
        // position.
        if (currentPosition != position) {
            val fragmentLeaving = fragments[position]
            fragmentLeaving.activity?.currentFocus?.clearFocus()
            fragmentLeaving.scrollView?.scrollTo(0, 0)
            currentPosition = position
        }

        super.setPrimaryItem(container, position, obj)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Each fragment gets its own tag, so a new sheet list shows its own fragments, not the ones
     * left under the same position.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()
}
