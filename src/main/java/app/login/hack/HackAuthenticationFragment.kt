/*
 * Screen where a number is picked or typed and then submitted to HackAuthenticationViewModel. The
 * view model is built lazily through a ViewModelProvider whose factory Kodein supplies, so its
 * first access ties one instance to this fragment's view-model store. The click listeners receive
 * the fragment and call back through submitNumber or getViewModel.
 */
package app.login.hack

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.authentication.number.AuthenticationFragmentBinding
import app.network.setValueOnMain
import app.ui.base.BaseFragment
import e.b.b.t.view.ViewBindingProperty
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.myorange.ocd.R
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class HackAuthenticationFragment : BaseFragment(R.layout.hack_authentication_fragment) {

    /**
     * Renames the JVM getter so it cannot clash with the public getViewModel() function.
     */
    @get:JvmName("getLazyViewModel")
    private val viewModel: HackAuthenticationViewModel by lazy {
        ViewModelLazyInitializer(this).create()
    }
    private val binding by ViewBindingProperty(AuthenticationFragmentBinding::class.java)

    /**
     * This class never assigns it; submitNumber dismisses whatever dialog is stored here.
     */
    var dialog: MaterialDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            viewModel = this@HackAuthenticationFragment.getViewModel()
            lifecycleOwner = viewLifecycleOwner
            lMenuEnterNumber.setOnClickListener(ShowNumberDialogListener(this@HackAuthenticationFragment))
            lMenuSelectNumber.setOnClickListener(ShowNumberListListener(this@HackAuthenticationFragment))
        }
    }

    fun submitNumber(msisdn: String) {
        getViewModel().msisdn.setValueOnMain(msisdn)
        getViewModel().submitMsisdn()
        // With a null activity the comparison is null == false, which is false, so the dialog
        // stays open.
        if (activity?.isDestroyed == false) {
            dialog?.dismiss()
        }
    }

    fun getViewModel(): HackAuthenticationViewModel = viewModel

    override fun onDestroyView() {
        // Posts null to the shared method's stateFlow so a later screen does not see this screen's
        // last error.
        getViewModel().authentication.stateFlow.postValue(null)
        super.onDestroyView()
    }

    private class ViewModelLazyInitializer(private val fragment: Fragment) {
        fun create(): HackAuthenticationViewModel {
            // Throws ClassCastException unless the fragment implements KodeinAware.
            val factory: ViewModelProvider.Factory = (fragment as KodeinAware).direct.instance()
            return ViewModelProvider(fragment.viewModelStore, factory).get(HackAuthenticationViewModel::class.java)
        }
    }
}
