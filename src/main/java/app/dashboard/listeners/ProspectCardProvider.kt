/*
 * Dashboard card for prospects that reports itself disabled; it only inflates its layout and binds
 * nothing.
 */
package app.dashboard.listeners

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import e.b.b.t.browser.BrowserLauncher
import app.ui.dashboard.DashboardCard
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.User

class ProspectCardProvider : DashboardCard() {

    /**
     * Hard-coded to false, whatever the user or configuration.
     */
    override val isEnabled: Boolean
        get() = false

    /**
     * Empty: no user or launcher data reaches this card's layout.
     */
    override fun bind(context: Context, navigationController: BrowserLauncher, user: User?) {

    }

    override fun createBinding(container: ViewGroup, user: User?): ViewDataBinding =
        inflateBinding(container, R.layout.dashboard_card_prospect_item)
}
