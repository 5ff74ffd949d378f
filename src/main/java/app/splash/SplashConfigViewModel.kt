package app.splash

import androidx.lifecycle.ViewModel
import app.config.DashboardSettings
import com.orange.myorange.ocd.R

class SplashConfigViewModel(omnisConfiguration: DashboardSettings) : ViewModel() {
    /**
     * Uses the bundled splash animation when splashAnimationRes is null.
     */
    val animationRes = (omnisConfiguration.splashAnimationRes ?: R.raw.splashscreen_animation).toInt()
}
