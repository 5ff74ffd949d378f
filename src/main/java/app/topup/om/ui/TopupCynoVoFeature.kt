/*
 * Offers a connection-dependent top-up menu entry. Each createItem builds a fresh CynoVoItem and
 * moves one shared network callback onto the new context's ConnectivityManager. Every network
 * change stores "not on cellular" in that item's loading flag. When the item executes, the flag
 * picks the click action: a warning snackbar, or an analytics event plus a launch of
 * TopupOMValidatorActivity with the plan.
 */
package app.topup.om.ui

import analytics.AnalyticsTracker
import analytics.topup.TopupRechargeMethodEvent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.network.setValueOnMain
import app.topup.ui.RechargeMethod
import app.ui.base.BaseActivity
import app.ui.components.actionresult.SnackbarHelper
import app.ui.components.menu.ActionMenuFeature
import app.ui.components.menu.MenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.topup.cynovo.ui.TopupOMValidatorActivity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instanceOrNull

internal class TopupCynoVoFeature: RechargeMethod {
  private val networkCallback = object: ConnectivityManager.NetworkCallback() {
    // Available, lost and capability events all re-check the active network rather than the
    // network passed in.
    override fun onAvailable(network: Network) = refreshWifiState()
    override fun onLost(network: Network) = refreshWifiState()
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
      super.onCapabilitiesChanged(network, networkCapabilities)
      refreshWifiState()
    }
  }
  /**
   * No transport filter is added, so the callback is not limited to one network type.
   */
  private val requestBuilder = NetworkRequest.Builder()
  /**
   * Assigned in createItem, so refreshWifiState and unregister must not run before the first
   * createItem.
   */
  private lateinit var connectivityManager: ConnectivityManager
  private fun refreshWifiState() {
    // Loading becomes true when the active network is not cellular or there is none; the update is
    // routed to the main thread because network callbacks arrive on another thread.
    cynoVoItem.loading.setValueOnMain(!isOnMobileNetwork(connectivityManager))
  }
  private lateinit var cynoVoItem: CynoVoItem
  /**
   * Guards unregisterNetworkCallback, which throws for a callback that is not registered; the
   * reset makes repeated unregister calls do nothing.
   */
  private var registered = false
  private fun unregister() {
    if (registered) connectivityManager.unregisterNetworkCallback(networkCallback)
    registered = false
  }
  override fun createItem(context: Context, consumptionPlan: ConsumptionPlan): MenuFeature {
    // The callback can be registered only once, so the previous menu's registration goes first.
    unregister()
    // Replaces the previous item, so later callbacks update only this one.
    cynoVoItem = CynoVoItem(context, consumptionPlan)
    connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    connectivityManager.registerNetworkCallback(requestBuilder.build(), networkCallback)
    registered = true
    // Released when the menu's activity is destroyed, unless a later menu has taken the callback.
    val item = cynoVoItem
    (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
      // The identity check stops destroying an older activity from removing the callback that now
      // serves a newer menu.
      override fun onDestroy(owner: LifecycleOwner) { if (cynoVoItem === item) unregister() }
    })
    cynoVoItem.badge = R.drawable.ic_warning_important
    return cynoVoItem
  }

  override fun isAvailableFor(consumptionPlan: ConsumptionPlan): Boolean {
    // Offered for every plan.
    return true
  }

  private fun isOnMobileNetwork(connectivityManager: ConnectivityManager): Boolean {
    // API 23 and later read the active network's capabilities; older devices use the deprecated
    // NetworkInfo type.
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val network = connectivityManager.activeNetwork
      val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
      // With no active network or no capabilities for it, the result is false, so loading is set
      // to true.
      network != null && networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    } else {
      @Suppress("DEPRECATION")
      val activeNetwork = connectivityManager.activeNetworkInfo
      @Suppress("DEPRECATION")
      activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_MOBILE
    }
  }
  inner class CynoVoItem(
    private val context: Context,
    val consumptionPlan: ConsumptionPlan
  ): ActionMenuFeature(R.string.consumption_topup_om_menu_item_title, R.drawable.ic_orange_money, EVENT_ROLE) {
    override fun getOnClick() = onClickAction
    /**
     * Until execute runs, a click only dismisses the current dialog, and the cast requires the
     * context to be a BaseActivity.
     */
    var onClickAction: (() -> Unit)? = {
      val activity = context as BaseActivity
      if(!activity.isDestroyed) activity.currentDialog?.dismiss()
    }

    /**
     * The action is fixed from loading at this moment; later network changes do not alter it until
     * execute runs again.
     */
    override fun execute(context: Context, arguments: Bundle) {
      onClickAction = when {
        // Throws if loading has no value yet.
        loading.value!! -> {
          {
            SnackbarHelper().showSnackbar(context, itemView, context.getString(R.string.consumption_topup_om_error_connection_wifi_detected), 6000)
          }
        }

        else -> {
          {
            (context.applicationContext as KodeinAware).kodein.direct.instanceOrNull<AnalyticsTracker>()?.logEvent(TopupRechargeMethodEvent(EVENT_ROLE))
            val intent = Intent(context, TopupOMValidatorActivity::class.java)
            // The validator activity must read the plan under this same key.
            intent.putExtra("consumption_plan", consumptionPlan)
            context.startActivity(intent)

            val activity = context as BaseActivity

            // Skipped once the activity is destroyed.
            if(!activity.isDestroyed) activity.currentDialog?.dismiss()
          }
        }
      }
    }
  }

  companion object {
    /**
     * Shared by the menu item and the analytics event.
     */
    const val EVENT_ROLE = "topup_om"
  }
}
