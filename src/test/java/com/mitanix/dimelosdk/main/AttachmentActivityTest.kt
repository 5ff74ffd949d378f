/*
 * Opens AttachmentActivity directly through a Robolectric controller, with the URL and file-name
 * extras it reads. It then checks the toolbar title and that the toolbar's navigation button
 * finishes the screen.
 */
package com.mitanix.dimelosdk.main

import android.app.Application
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.AppLauncher
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An image attachment opens full screen under its file name; back closes it.
 */
@RunWith(RobolectricTestRunner::class)
class AttachmentActivityTest {
    @After
    fun reset() = AppLauncher.reset()

    @Test
    fun anImageAttachmentOpensUnderItsName() {
        val app: Application = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AttachmentActivity::class.java)
            .putExtra("dataURL", "http://127.0.0.1:8480/mitanix/files/photo.jpg")
            .putExtra("fileName", "photo.jpg")
        val controller = Robolectric.buildActivity(AttachmentActivity::class.java, intent)
        // The theme is set on the activity before setup() runs onCreate, so the activity is
        // created with it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        // The first child of the content frame is the layout root, and its first child is taken as
        // the toolbar; the casts fail the test if that order changes.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!).getChildAt(0) as ViewGroup
        val toolbar = root.getChildAt(0) as Toolbar
        assertEquals("photo.jpg", toolbar.title)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // The click above went to the first ImageButton inside the toolbar; the activity must be
        // finishing after it.
        assertTrue(activity.isFinishing)
    }
}
