/*
 * An abstract activity that the app's screens extend, getting services from Kodein and handling
 * clicks on menu features. Clicks from MenuAdapter open an app, a URL, an intent or a bottom-sheet
 * dialog, and each dialog is recorded in currentDialog. Locale handling spans three callbacks:
 * attachBaseContext wraps resources in the preferred locale, onSaveInstanceState keeps the locale
 * the instance was built with, and onStart recreates the screen when the preference has changed.
 * Connectivity runs from onCreate, where a network callback flips `connected` and posts tasks to
 * the UI thread, until onDestroy; onResume shows or dismisses the no-connectivity dialog to match
 * that flag.
 */
package app.ui.base

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.customview.customView
import app.ui.binding2.MenuBottomSheetBinding
import app.ui.components.menu.ActionMenuFeature
import app.ui.components.menu.DialogMenuFeature
import app.ui.components.menu.IntentMenuFeature
import app.ui.components.menu.LabelMenuFeature
import app.ui.components.menu.ListMenuFeature
import app.ui.components.menu.MenuAdapter
import app.ui.components.menu.MenuFeature
import app.ui.components.menu.StringMenuFeature
import app.ui.components.menu.TextMenuFeature
import app.ui.feedback.dismiss.DismissIfNoAction
import e.b.b.t.browser.BrowserLauncher
import analytics.Universe
import app.wassup.setup.Initializer
import app.core.ConnectivityChecker
import app.user.UserPreferences
import com.orange.myorange.ocd.R
import com.orange.omnis.ui.ApplicationLifecycleObserver
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), MenuAdapter.MenuClickListener, KodeinAware {

    val applicationLifecycleObserver by instance<ApplicationLifecycleObserver>()
    /**
     * Resolved with instanceOrNull, so the screen works when nothing is bound; checkVersion then
     * does nothing.
     */
    private val versioningUiContract: Initializer? by instanceOrNull()
    val navigationController: BrowserLauncher by instance()
    /**
     * One bundle shared by every menu feature call on this screen, so features can read values a
     * subclass puts here.
     */
    val menuArguments = Bundle()
    val userPreferences by instance<UserPreferences>()
    val networkManager: ConnectivityChecker by instance()
    val networkConnectivityDialogManager: NoConnectivityDialogPresenter by instance()

    /**
     * The bottom sheet most recently opened from a menu feature, either here or by a BaseFragment
     * hosted in this activity.
     */
    var currentDialog: com.afollestad.materialdialogs.MaterialDialog? = null

    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Starts true and is reset from networkManager in onCreate; after that only networkCallback
     * changes it.
     */
    private var connected = true

    /**
     * The locale this instance's resources were built with; onStart compares it with the current
     * preference.
     */
    private var currentLocale: Locale? = null

    override val kodein: Kodein by closestKodein()

    /**
     * Built once from the superclass result while this activity is constructed; getDelegate() returns this
     * same instance on every call, so every caller shares one delegate.
     */
    private val appCompatDelegate: AppCompatDelegate = super.getDelegate()

    open fun checkVersion() {
        versioningUiContract?.initialize(this)
    }

    override fun getDelegate(): AppCompatDelegate {
        return appCompatDelegate
    }

    /** Applies the preferred locale to this screen's resources (read from the application's Kodein). */
    override fun attachBaseContext(newBase: Context) {
        // Reads the preference through the application context passed in, because this activity's
        // own base context is not attached yet; if the application is not KodeinAware or no locale
        // is set, newBase is used unchanged.
        val locale = (newBase.applicationContext as? KodeinAware)?.kodein?.direct?.instance<UserPreferences>()?.preferredLocale
        super.attachBaseContext(locale?.let { LocaleContextWrapper.withLocale(newBase, it) } ?: newBase)
    }

    /**
     * Looked up on each access; it is null when the layout has no view with this id.
     */
    val toolbar: Toolbar?
        get() = findViewById(R.id.toolbar)

    fun setupToolbar(
        toolbarHeaderText: String? = null,
        showBackButtonArrow: Boolean = true,
        toolBarHeaderIcon: Int? = null
    ) {
        // The title changes only when text is given, so a null keeps the toolbar's current title.
        toolbarHeaderText?.let { toolbar?.title = it }
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(showBackButtonArrow)
            setHomeButtonEnabled(true)
            // The indicator is set first so that the toolbar's navigation icon read next is the
            // new one, which is then tinted with control_normal.
            toolBarHeaderIcon?.let {
                setHomeAsUpIndicator(it)
                toolbar?.navigationIcon?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(this@BaseActivity, R.color.control_normal),
                        PorterDuff.Mode.SRC_IN
                    )
                )
            }
        }
    }

    override fun onStringFeatureClick(menuItem: StringMenuFeature) {
        // The feature's subtitle, resolved with menuArguments, is what launchApp receives.
        navigationController.launchApp(menuItem.getSubtitle(this, menuArguments))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both the platform home id and the app's own home id behave as a back press and
            // consume the event.
            android.R.id.home, R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onLabelFeatureClick(menuItem: LabelMenuFeature) {
        navigationController.openUrl(this, menuItem.getDescription(this, menuArguments))
    }

    override fun onDialogFeatureClick(menuItem: DialogMenuFeature) {
        val dialog = com.afollestad.materialdialogs.MaterialDialog(this, com.afollestad.materialdialogs.bottomsheets.BottomSheet(com.afollestad.materialdialogs.LayoutMode.WRAP_CONTENT))
        currentDialog = dialog

        // The feature fills the dialog through the dialog's own context before it is shown.
        menuItem.perform(dialog.context, dialog, menuArguments)

        dialog.show()
    }

    override fun onListFeatureClick(menuItem: ListMenuFeature, analyticsUniverse: Universe) {
        val itemTitle = resources.getString(menuItem.bottomSheetTitleRes)
        val menuItems = menuItem.createSubItems(this, menuArguments)

        val bottomSheetBinding = MenuBottomSheetBinding.inflate(LayoutInflater.from(this)).apply {
            title = itemTitle
        }
        val contentView: View? = bottomSheetBinding.root

        val dialog = com.afollestad.materialdialogs.MaterialDialog(this, com.afollestad.materialdialogs.bottomsheets.BottomSheet(com.afollestad.materialdialogs.LayoutMode.WRAP_CONTENT)).apply {
            if (contentView != null) {
                // Shows the menu list as the dialog's custom content
                customView(null, contentView, false, true, false, true)
            }
        }

        // This activity is the adapter's click listener, so taps on sub-items come back to these
        // same on*FeatureClick methods; the dialog is handed over inside DismissIfNoAction.
        val adapter = MenuAdapter(this, this, analyticsUniverse, DismissIfNoAction(dialog))
        adapter.setItems(menuItems)

        bottomSheetBinding.rvMenus.adapter = adapter

        currentDialog = dialog
        dialog.show()
    }

    override fun onIntentFeatureClick(menuItem: IntentMenuFeature) {
        val intent = menuItem.createIntent(this, menuArguments)
        // withAnimation selects startScreen, which adds the slide-in transition; otherwise the
        // intent is started plainly.
        if (menuItem.withAnimation) {
            startScreen(intent)
        } else {
            startActivity(intent)
        }
    }

    override fun onTextFeatureClick(menuItem: TextMenuFeature) {
        // default = do nothing
    }

    override fun onActionFeatureClick(menuItem: ActionMenuFeature) {
        menuItem.execute(this, menuArguments)
    }

    override fun onFeatureClick(menuItem: MenuFeature) {
        // default behavior do nothing
    }

    /**
     * Replaces all system UI flags at once. For example, lightStatusBars true and
     * fullScreenContent false on API 23 leave only the light-status-bar flag; below API 23 the
     * light flag is never added and the bar is painted grey_6 instead.
     */
    fun applyStatusBarAppearance(lightStatusBars: Boolean, fullScreenContent: Boolean) {
        var visibility = if (fullScreenContent) View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN else 0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Don't apply light appearance for devices running Android < 6
            window.statusBarColor = ContextCompat.getColor(this, R.color.grey_6)
        } else {
            if (lightStatusBars) {
                visibility = visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        window.decorView.systemUiVisibility = visibility
    }

    open fun dismissDialog() {
        // Skipped once the activity is destroyed; the presenter's dialog reference is cleared so
        // that the next show starts fresh.
        if (!isDestroyed) {
            networkConnectivityDialogManager.run {
                dialog?.dismiss()
                dialog = null
            }

        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Each branch acts only when the flag
     * changes, so repeated callbacks do not post repeated tasks. Dialog work goes through
     * runOnUiThread because these callbacks do not arrive on the main thread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (!connected) {
                connected = true
                runOnUiThread(ConnectivityDialogDismissTask(this@BaseActivity))
            }
        }

        override fun onLost(network: Network) {
            // Losing one network need not mean losing all of them, so the checker is asked before
            // the state flips.
            if (!networkManager.isConnected() && connected) {
                connected = false
                runOnUiThread(ConnectivityDialogShowTask(this@BaseActivity))
            }
        }
    }


    /**
     * A null intent starts nothing and plays no transition. A requestCode of 0 or more asks for a
     * result; the default of -1 starts the intent plainly.
     */
    fun startScreen(intent: Intent?, requestCode: Int = -1) {
        intent?.let {
            if (requestCode >= 0) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(it)
            }

            overridePendingTransition(R.anim.slide_in_end, R.anim.none)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Seeded before the callback is registered so that the callback's first change is measured
        // against the real state.
        connected = networkManager.isConnected()

        val networkRequest = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        applicationLifecycleObserver.inForegroundLive.observe(this, ForegroundObserver(this))
        // Light status bars, meaning dark icons, are used unless isDarkMode() reports true.
        applyStatusBarAppearance(!isDarkMode(), false)

        // Stays in the shared list until onDestroy removes it.
        activeInstances.add(this)

        // A restored locale takes precedence over the preference, so a preference changed while
        // this screen was in the background is caught by onStart.
        currentLocale = savedInstanceState?.getSerializable("SAVED_INSTANCE_STATE_LOCALE_KEY") as? Locale
            ?: userPreferences.preferredLocale
    }

    override fun onDestroy() {
        super.onDestroy()

        connectivityManager.unregisterNetworkCallback(networkCallback)
        activeInstances.remove(this)
    }

    override fun onResume() {
        super.onResume()
        // Because the callback keeps updating the flag while paused, resuming brings the dialog in
        // line with any change that happened meanwhile.
        if (connected) {
            dismissDialog()
        } else {
            showConnectivityDialog()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putSerializable("SAVED_INSTANCE_STATE_LOCALE_KEY", currentLocale)
    }

    override fun onStart() {
        super.onStart()

        // Only on API 26 and 27 is the configuration's layout direction copied onto the decor
        // view.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            window.decorView.layoutDirection = resources.configuration.layoutDirection
        }

        // For example, if the instance was built in French and the preference is now English, it
        // records English and recreates so attachBaseContext applies it; after recreation the
        // saved English matches the preference, so no further recreate follows.
        if (currentLocale != userPreferences.preferredLocale) {
            currentLocale = userPreferences.preferredLocale
            recreate()
        }
    }

    open fun showConnectivityDialog() {
        networkConnectivityDialogManager.showNoConnectivityDialog(this)
    }

    companion object {
        /**
         * One list shared by every subclass, holding each instance in order of creation between
         * onCreate and onDestroy.
         */
        val activeInstances: MutableList<BaseActivity> = mutableListOf()
    }
}
