/*
 * Hosts the push notification settings screen by inflating its layout, titling the toolbar and
 * placing a new PushNotificationsFragment in the layout's fragment container.
 */
package com.orange.omnis.main.ui.messages.pushnotifications

import android.os.Bundle
import androidx.fragment.app.commit
import app.about.databinding.PushNotificationsActivityBinding
import app.messages.notifications.push.PushNotificationsFragment
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R

class PushNotificationsActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { inflateBinding<PushNotificationsActivityBinding>(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(getString(R.string.push_notifications_title))

        // This runs on every onCreate, including recreation, so replace swaps out whatever
        // fragment the container already holds.
        supportFragmentManager.commit {
            replace(R.id.l_fragment_container, PushNotificationsFragment())
        }
    }
}
