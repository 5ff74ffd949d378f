/*
 * Shows the implicit sign-in screen: the start button gets an ImplicitAuthClickListener built on
 * this fragment, and each isFullscreen call posts null to the injected ImplicitAuthentication
 * state.
 */
package app.ui.implicit

import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import e.b.b.t.view.ViewBindingProperty
import app.ui.implicit.binding.ImplicitAuthenticationFragmentBinding
import com.orange.myorange.ocd.R
import org.kodein.di.generic.instance

class ImplicitAuthFragment : BaseFragment(R.layout.implicit_authentication_fragment) {

    /**
     * The builder binds this as a singleton, so every fragment shares one instance and one
     * stateFlow.
     */
    val authentication: ImplicitAuthentication by instance()

    private val binding by ViewBindingProperty(ImplicitAuthenticationFragmentBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btAuthenticationImplicit.setOnClickListener(ImplicitAuthClickListener(this))
    }


    // clears the current error state on each call
    override fun isFullscreen(): Boolean {
            authentication.stateFlow.postValue(null)
            return false
    }

}
