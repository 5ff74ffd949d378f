/*
 * Shows the mobile connect sign-in screen: the start button gets a MobileConnectClickListener
 * built on this fragment, and each isFullscreen call posts null to the injected
 * MobileConnectAuthentication state.
 */
package app.ui.mobileconnect

import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import e.b.b.t.view.ViewBindingProperty
import app.ui.mobileconnect.binding.MobileConnectAuthenticationFragmentBinding
import com.orange.myorange.ocd.R
import org.kodein.di.generic.instance

class MobileConnectFragment : BaseFragment(R.layout.mobile_connect_authentication_fragment) {

    /**
     * Kodein resolves this on first access, so a binding must exist in the fragment's container
     * before isFullscreen runs.
     */
    private val mobileConnectAuthentication: MobileConnectAuthentication by instance()

    private val binding by ViewBindingProperty(MobileConnectAuthenticationFragmentBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btAuthenticationStart.setOnClickListener(MobileConnectClickListener(this))
    }

    // clears the current error state on each call
    override fun isFullscreen(): Boolean {
            mobileConnectAuthentication.stateFlow.postValue(null)
            return false
    }

}
