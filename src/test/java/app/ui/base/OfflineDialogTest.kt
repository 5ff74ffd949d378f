/*
 * Launches MessagesActivity with and without a network and checks the dialog held by its
 * networkConnectivityDialogManager. Offline, the dialog must exist and be showing; online, it must
 * be null.
 */
package app.ui.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.AppLauncher
import com.orange.omnis.main.ui.messages.MessagesActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflineDialogTest {

    @Test
    fun aScreenOpenedOfflineShowsTheNoConnectivityDialog() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Offline here means two settings together: the default network is inactive and there is
        // no active network info.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = AppLauncher.launch(MessagesActivity::class.java.name, java.time.Duration.ofSeconds(1)) as MessagesActivity
        val dialog = activity.networkConnectivityDialogManager.dialog
        assertNotNull(dialog)
        assertTrue(dialog!!.isShowing)
    }

    @Test
    fun aScreenOpenedOnlineShowsNoDialog() {
        val activity = AppLauncher.launch(MessagesActivity::class.java.name, java.time.Duration.ofSeconds(1)) as MessagesActivity
        // Uses the connectivity Robolectric provides by default, left unchanged in this test.
        assertNull(activity.networkConnectivityDialogManager.dialog)
    }

    @org.junit.After
    fun reset() = AppLauncher.reset()
}
