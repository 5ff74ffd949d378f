/*
 * Base screen for the wallet activities. onCreate reads optional parcelable extras into the public
 * fields, sets the shared frame layout and toolbar, and inflates the subclass layout into the
 * content frame. It then calls setupViews and wires the continue and cancel buttons. Subclasses
 * supply the layout, title, setup and continue action, and can turn the buttons off through
 * showNavigationButtons. The returnsToMain flag drives both back handling and the exit animation.
 */
package app.cynovo.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.MainActivity
import app.ui.base.BaseActivity
import app.error.model.GenericError
import com.orange.omnis.universe.cynovo.ui.error.CynoVoGenericErrorActivity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration
import com.orange.omnis.universe.cynovo.domain.UserOMBalance
import com.orange.omnis.universe.cynovo.domain.UserOMSession

/**
 * Shared base class for the Orange Money activities.
 * Sets up the toolbar, inflates the screen content and optionally shows the continue/cancel buttons.
 */
abstract class CynoVoBaseActivity : BaseActivity() {

    /**
     * Each of these four fields stays null unless the launching intent carries its key.
     */
    var consumptionPlan: ConsumptionPlan? = null
    var userSession: UserOMSession? = null
    var cynoVoConfiguration: CynoVoConfiguration? = null
    var cynoVoBalance: UserOMBalance? = null
    /**
     * Starts false, and nothing in this class sets it. When true, back goes to MainActivity, the
     * toolbar shows a close icon and the exit slides down.
     */
    var returnsToMain = false

    private var cachedViews: HashMap<Int, View?>? = null

    override fun finish() {
        super.finish()
        // Runs after super.finish so the chosen exit animation replaces the default one: slide
        // down when returning to main, slide to the end otherwise.
        overridePendingTransition(R.anim.none, if (returnsToMain) R.anim.slide_out_down else R.anim.slide_out_end)
    }

    override fun onBackPressed() {
        if (returnsToMain) {
            // CLEAR_TOP brings an existing MainActivity forward and closes the activities above
            // it.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let {
            if (it.containsKey("consumption_plan")) {
                consumptionPlan =
                    it.getParcelable("consumption_plan")
            }
            if (it.containsKey("user_session")) {
                userSession =
                    it.getParcelable("user_session")
            }
            if (it.containsKey("orange_money_config_info")) {
                cynoVoConfiguration =
                    it.getParcelable("orange_money_config_info")
            }
            if (it.containsKey("orange_money_balance_info")) {
                cynoVoBalance =
                    it.getParcelable("orange_money_balance_info")
            }
        }


        setContentView(R.layout.om_universe_activity_base)

        // The close icon depends on returnsToMain at this moment, so a subclass has to set the
        // flag before this step for it to affect the toolbar.
        setupToolbar(
            toolbarHeaderText = getScreenTitle(),
            toolBarHeaderIcon = if (returnsToMain) R.drawable.ic_close else null
        )

        // A null layout id leaves the content frame empty. Inflation happens before setupViews so
        // subclasses can find their views.
        getLayoutResId()?.let {
            (findCachedView(R.id.fl_om_content) as FrameLayout)
                .addView(LayoutInflater.from(this).inflate(it, null, false))
        }
        if (!showNavigationButtons) {
            findCachedView(R.id.layout_om_navigation_btns)?.visibility = View.GONE
        }

        setupViews()

        // Cancel goes through onBackPressed, so it follows the same returnsToMain rule as the
        // system back button.
        if (showNavigationButtons) {
            (findCachedView(R.id.bt_om_continue) as Button).setOnClickListener { onContentReady() }
            (findCachedView(R.id.bt_om_cancel) as Button).setOnClickListener { onBackPressed() }
        }
    }

    // Looks a view up by id once and keeps it for later calls.
    fun findCachedView(id: Int): View? {

        val map = cachedViews ?: hashMapOf<Int, View?>().also { cachedViews = it }

        var view = map[id]

        // A null lookup result is stored as null, so a missing id is searched again on every call.
        if (view == null) {
            view = findViewById(id)

            map[id] = view
        }

        return view
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int?

    abstract fun setupViews()

    abstract fun onContentReady()

    abstract fun getScreenTitle(): String

    open var showNavigationButtons: Boolean = true

    /** Opens the wallet's error screen with these details, in place of this screen. */
    fun startErrorActivity(error: GenericError) {
        startActivity(Intent(this, CynoVoGenericErrorActivity::class.java).putExtra("generic_error_details", error))
        finish()
    }
}
