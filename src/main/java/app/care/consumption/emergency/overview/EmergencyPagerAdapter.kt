/*
 * Builds the emergency overview pages from an AvailableServices value. The constructor creates one
 * EmergencyServiceFragment per available service kind and stores it in a SparseArray keyed by page
 * position, and the pager overrides read that array for the count, the items and the titles. Only
 * the visible fragment is resumed, while the others stay started.
 */
package app.care.consumption.emergency.overview

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import app.care.plans.model.BalanceKind
import com.orange.myorange.ocd.R
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class EmergencyPagerAdapter : FragmentStatePagerAdapter {

    lateinit var context: Context
    lateinit var fragments: SparseArray<EmergencyServiceFragment>

    constructor(context: Context, fragmentManager: FragmentManager, availableServices: EmergencyAvailabilityViewModel.AvailableServices?) : super(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        this.context = context
        this.fragments = SparseArray()

        // With CREDITS_AND_BUNDLES, credit takes position 0 and data takes position 1, and a
        // single kind always takes position 0. NONE or a null value leaves the array empty, so the
        // count is 0 and getItem is never asked for a page.
        when (availableServices) {
            EmergencyAvailabilityViewModel.AvailableServices.CREDITS -> {
                fragments.put(0, EmergencyServiceFragment.newInstance(BalanceKind.CREDIT))
            }
            EmergencyAvailabilityViewModel.AvailableServices.BUNDLES -> {
                fragments.put(0, EmergencyServiceFragment.newInstance(BalanceKind.DATA))
            }
            EmergencyAvailabilityViewModel.AvailableServices.CREDITS_AND_BUNDLES -> {
                fragments.put(0, EmergencyServiceFragment.newInstance(BalanceKind.CREDIT))
                fragments.put(1, EmergencyServiceFragment.newInstance(BalanceKind.DATA))
            }
            else -> {
                //do nothing
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(
            when (fragments.get(position)?.serviceType) {
                BalanceKind.CREDIT -> R.string.consumption_emergency_credits_title
                BalanceKind.DATA -> R.string.consumption_emergency_bundles_title
                else -> R.string.empty
            }
        )
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getCount(): Int {
        return fragments.size()
    }

}
