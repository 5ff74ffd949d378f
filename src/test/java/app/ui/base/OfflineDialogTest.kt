package app.ui.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.di.MainScreensTestApplication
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainScreensTestApplication::class)
class OfflineDialogTest {

    @Test
    fun aScreenOpenedOfflineShowsTheNoConnectivityDialog() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.networkConnectivityDialogManager.dialog
        assertNotNull(dialog)
        assertTrue(dialog!!.isShowing)
    }

    @Test
    fun aScreenOpenedOnlineShowsNoDialog() {
        val activity = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.networkConnectivityDialogManager.dialog)
    }
}
