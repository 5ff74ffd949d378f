/*
 * Routes the user through the mobile money flow based on the session lookup. onStart registers the
 * observer, sets the state to ON_GOING and fetches the session, handing the result to
 * SessionCallback. Each routed state opens the next screen: authentication for an identified user,
 * the no-account screen, or the version error screen. Before leaving, each branch sets the state
 * back to ON_GOING, turns off the exit animation and finishes this screen.
 */
package com.orange.omnis.topup.cynovo.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.orange.myorange.ocd.R
import app.money.callbacks.SessionCallback
import app.money.callbacks.TopupOMViewModel.TopupOMState
import app.money.callbacks.TopupOMViewModel.TopupOMState.*
import app.topup.om.ui.TopupOMBaseActivity
import app.network.setValueOnMain

/**
 * Loads the mobile money session and opens the screen matching its state.
 */
class TopupOMValidatorActivity : TopupOMBaseActivity() {

    override fun getContentLayoutRes() = R.layout.topup_om_layout_validator

    override fun getScreenTitle() = ""

    override fun bindViews() {
    }

    override fun setupListeners() {}

    private val validatorStateObserver :Observer<TopupOMState?> = Observer {
        when(it){
            USER_IDENTIFIED -> {
                // Resetting to ON_GOING first replaces the routed state, so it is not delivered
                // again to a later observer of this state.
                topupOMViewModel.setState(ON_GOING)
                // The current session value is copied into userSession before the authentication
                // screen is launched.
                userSession = topupOMViewModel.userSession.value
                launchIntent(Intent(this@TopupOMValidatorActivity, TopupOMUserAuthenticationActivity::class.java))
                shouldAnimateExit = false
                finish()
            }

            USER_NOT_FOUND -> {
                topupOMViewModel.setState(ON_GOING)
                startScreen(Intent(this@TopupOMValidatorActivity, TopupOMNoAccountActivity::class.java))
                shouldAnimateExit = false
                finish()
            }

            API_DEPRECATED -> {
                topupOMViewModel.setState(ON_GOING)
                // The version error screen gets is_api_deprecated as true here and false for
                // UNAUTHORIZED; otherwise both branches are the same.
                val isApiDeprecated: Boolean? = true
                val intent = Intent(this@TopupOMValidatorActivity, TopupOMVersionErrorActivity::class.java).apply {
                    putExtra("is_api_deprecated", isApiDeprecated)
                }

                // Show the version error screen.
                startScreen(intent)
                shouldAnimateExit = false
                finish()
            }

            UNAUTHORIZED -> {
                topupOMViewModel.setState(ON_GOING)
                val isApiDeprecated: Boolean? = false
                val errorIntent = Intent(this@TopupOMValidatorActivity, TopupOMVersionErrorActivity::class.java).apply {
                    putExtra("is_api_deprecated", isApiDeprecated)
                }

                // Show the version error screen.
                startScreen(errorIntent)
                shouldAnimateExit = false
                finish()
            }

            else -> {
                // Other states, nothing to do
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        usesViewModel = true
        // Both flags are set before super.onCreate runs.
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Observing again on each start with the same observer and owner does not add a second
        // registration.
        topupOMViewModel.state.observe(this, this.validatorStateObserver)
        val viewModel = topupOMViewModel
        // The state is set to ON_GOING before the fetch, so only the state from this fetch
        // triggers a route.
        viewModel.mutableState.setValueOnMain(ON_GOING)
        viewModel.topupOMService.fetchSession { SessionCallback(viewModel).invoke(it) }
    }
}
