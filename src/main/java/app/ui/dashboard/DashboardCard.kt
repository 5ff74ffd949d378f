package app.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import e.b.b.t.browser.BrowserLauncher
import com.orange.omnis.domain.user.User
import analytics.AnalyticsTracker as AnalyticsLogger

/**
 * Base class for each DashboardCard, holding an optional [AnalyticsLogger]
 */
abstract class DashboardCard @JvmOverloads constructor(open val name: String? = null,
                             val category: AnalyticsLogger? = null) {
    enum class Priority { LOW, MEDIUM, HIGH }

    /**
     * @param container Parent of the inflated views
     * @param user Current user
     *
     * @return ViewBinding inflated
     */
    abstract fun createBinding(container: ViewGroup, user: User?): ViewDataBinding

    /**
     * Binds data to the views of the card
     *
     * @param context Context to use for actions on the context
     * @param launcher [BrowserLauncher] to launch url
     * @param user Current user
     */
    abstract fun bind(context: Context, launcher: BrowserLauncher, user: User?)

    /**
     * Called when another [DashboardCard] changes
     *
     * @param otherDashboardCard [DashboardCard] that changed
     */
    open fun onOtherCardChanged(otherDashboardCard: DashboardCard) {}
    /**
     * True unless a subclass overrides it.
     */
    open val isEnabled : Boolean = true
    /**
     * Null unless a subclass supplies enter and exit animations.
     */
    open val clickTransition: ClickTransition? = null
    /** A card that shows an error state overrides this; the tutorial skips such cards. */
    open fun hasError(): Boolean = false

    /**
     * Value equality on both animation ids; hashCode stays consistent with equals. Example: enter
     * 1, exit 2 gives 31 * 1 + 2 = 33.
     */
    class ClickTransition(val enterAnim: Int, val exitAnim: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClickTransition) return false

            if (enterAnim != other.enterAnim) return false
            if (exitAnim != other.exitAnim) return false

            return true
        }

        override fun hashCode(): Int {
            var result = enterAnim
            result = 31 * result + exitAnim
            return result
        }

        override fun toString(): String {
            return "ClickTransition(enterAnim=$enterAnim, exitAnim=$exitAnim)"
        }
    }

    /**
     * Inflated without attaching (false), so the caller adds the root to container. The cast is
     * unchecked: if T does not match the layout's binding type, a ClassCastException surfaces at
     * the caller's assignment.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: ViewDataBinding> inflateBinding(container: ViewGroup, @LayoutRes layoutId:Int): T {
        val inflater = LayoutInflater.from(container.context)
        return androidx.databinding.DataBindingUtil.inflate<T>(inflater, layoutId, container, false) as T
    }
}
