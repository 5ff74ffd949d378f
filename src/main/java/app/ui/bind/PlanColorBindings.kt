/*
 * Text is black when the plan has services or is a home plan, otherwise white; a null plan gives
 * white.
 */
package app.ui.bind

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.network.countServices
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan

fun TextView.bindPlanColor(plan: Plan?) {
    val iconColorRes = if (plan?.countServices() ?: 0 > 0 || plan?.type == Plan.PlanType.HOME) R.color.black else R.color.white
    setTextColor(ContextCompat.getColor(context, iconColorRes))
}
