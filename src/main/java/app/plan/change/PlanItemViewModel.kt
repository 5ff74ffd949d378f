package app.plan.change

import android.content.Context
import androidx.lifecycle.ViewModel
import com.orange.omnis.domain.user.Plan
import app.plan.service.PlanOffer

class PlanItemViewModel(
        val plan: Plan,
        val context: Context
) : ViewModel() {

    /** The offer behind the plan (its texts, terms and icon), when the plan comes from the plans list. */
    val offer: PlanOffer? get() = plan as? PlanOffer

    // Falls back to the generic plan icon when no drawable is found
    @JvmField var iconResId: Int = context.resources.getIdentifier(offer?.icon ?: "", "drawable", context.packageName)
        .let {
            // getIdentifier returns 0 when no drawable matches, so 0 selects the fallback icon.
            if (it != 0) it
            else context.resources.getIdentifier("ic_change_my_plan", "drawable", context.packageName)
        }
}
