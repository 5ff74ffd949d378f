package app.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.about.databinding.SplashFragmentBinding
import app.core.ui.module.AuthViewModel
import app.ui.base.BaseFragment
import e.b.b.t.view.ViewBindingProperty
import com.orange.myorange.ocd.R

class SplashFragment : BaseFragment(R.layout.splash_fragment) {

    val splashViewModel by singleActivityViewModel<AuthViewModel>()
    val configViewModel by singleViewModel<SplashConfigViewModel>()

    val binding by ViewBindingProperty(SplashFragmentBinding::class.java)

    /** The splash fills the screen: back waits for the dashboard (MainActivity.onBackPressed). */
    override fun isFullscreen() = true

    override fun onStart() {
        super.onStart()
        val splashAnimation = binding.splashAnimation

        // Both listeners are attached before playback is posted, so failure and end events reach
        // this fragment.
        splashAnimation.setFailureListener(SplashAnimationErrorListener(this))

        splashAnimation.addAnimatorListener(SplashAnimatorListener(this))

        // Playback is posted to the main looper and starts 500 ms after onStart.
        Handler(Looper.getMainLooper()).postDelayed((SplashAnimationRunnable(splashAnimation, this)), 500)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Ties bindings to the view lifecycle, not the fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = configViewModel
        }

    }

}
