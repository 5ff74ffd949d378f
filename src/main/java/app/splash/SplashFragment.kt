/*
 * Shows the full-screen splash animation and reports its end to the auth view model. onStart adds
 * a failure listener and an end listener to the animation view, then posts a runnable to run 500
 * ms later. onStop undoes that: it removes the pending runnable and the end listener. Each start
 * and stop pair therefore leaves one active listener. onViewCreated binds the layout to the config
 * view model.
 */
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

    /**
     * The handler uses the main looper, so the delayed runnable runs on the UI thread and can be
     * cancelled from onStop.
     */
    private val splashHandler = Handler(Looper.getMainLooper())
    /**
     * These fields keep the instances added in onStart so onStop can remove exactly those; they
     * are null while stopped.
     */
    private var splashAnimatorListener: SplashAnimatorListener? = null
    private var splashAnimationRunnable: SplashAnimationRunnable? = null

    /** The splash fills the screen: back waits for the dashboard (MainActivity.onBackPressed). */
    override fun isFullscreen() = true

    override fun onStart() {
        super.onStart()
        val splashAnimation = binding.splashAnimation

        splashAnimation.setFailureListener(SplashAnimationErrorListener(this))

        val animatorListener = SplashAnimatorListener(this)
        splashAnimatorListener = animatorListener
        splashAnimation.addAnimatorListener(animatorListener)

        val animationRunnable = SplashAnimationRunnable(splashAnimation, this)
        splashAnimationRunnable = animationRunnable
        // If the fragment stops within 500 ms, onStop removes this runnable before it runs.
        splashHandler.postDelayed(animationRunnable, 500)


    }

    override fun onStop() {
        splashAnimationRunnable?.let { splashHandler.removeCallbacks(it) }
        splashAnimationRunnable = null
        // Without this removal, each restart would add another listener, and a single animation
        // end would set the state once per listener.
        splashAnimatorListener?.let { binding.splashAnimation.removeAnimatorListener(it) }
        splashAnimatorListener = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = configViewModel
        }

    }

}
