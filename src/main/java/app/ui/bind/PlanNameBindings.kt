/*
 * Shows the plan's label and hides the view when the plan or its label is null.
 */
package app.ui.bind

import android.widget.TextView
import androidx.core.view.isVisible
import com.orange.omnis.domain.user.Plan

fun TextView.bindPlanName(plan: Plan?) {
    plan?.label?.let {
        text = it
        isVisible = true
    } ?: run {
        isVisible = false
    }
}
