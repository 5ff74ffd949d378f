package app.dashboard.listeners

import analytics.Universe
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import e.b.b.t.view.ViewBindingProperty
import app.ui.dashboard.DashboardFragment
import com.orange.myorange.ocd.R
import app.login.callback.AuthenticationUiContract
import app.dashboard.databinding.ProspectFragmentBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Dashboard section shown to prospects.
 */
class ProspectFragment : DashboardFragment(R.layout.prospect_fragment) {

    /**
     * The current tracking type.
     */
    override val filter: Universe? = Universe.PROSPECT

    /**
     * Authentication UI contract instance.
     */
    val authenticationUiContract: AuthenticationUiContract by instance()

    /**
     * Get prospect view model instance.
     */
    private val prospectViewModel: ProspectConfigViewModel by lazy {

        // Retrieve DI elements.
        val viewModelFactory: ViewModelProvider.Factory = direct.instance()

        // Create ViewModelProvider for this fragment, using an Android ViewModelFactory through Kodein.
        ViewModelProvider(viewModelStore, viewModelFactory).get(ProspectConfigViewModel::class.java)
    }


    /**
     * Prospect content has nothing to load, so the loading flag is ignored.
     */
    override fun setContentLoading(isLoading: Boolean) {

    }

    /**
     * View binding of the fragment layout.
     */
    private val binding: ProspectFragmentBinding by ViewBindingProperty(ProspectFragmentBinding::class.java)

    /**
     * Bind dynamic elements.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called first so base setup runs before the binding is read from the created view.
        super.onViewCreated(view, savedInstanceState)

        // Set lifecycle owner.
        binding.lifecycleOwner = viewLifecycleOwner

        // Bind view models.
        binding.prospectViewModel = prospectViewModel
        // First access to prospectViewModel creates it through the DI factory, scoped to this
        // fragment's view model store, so it survives configuration changes.
        binding.dashboardUniversesViewModel = viewModel
    }

    /**
     * Set up click listeners.
     */
    override fun setupListeners() {

        // Sign in on click.
        binding.btnSignIn.setOnClickListener(app.dashboard.listeners.OpenClickListener(this))
    }

    /**
     * No scroll view is exposed, so base behavior relying on it gets null.
     */
    override val scrollView: NestedScrollView?
        get() = null

}
