/*
 * Robolectric tests of the screen and the broadcast receiver that the SDK declares in the
 * manifest. Before each test, NorleNorTestSupport.start sets up the SDK, and every test body
 * depends on that because it reads NorleNor.hub. After each test, stop clears the hub again. One
 * test builds the validator activity and expects it to be showing an alert dialog. The other test
 * stores a local-notification campaign that has already been triggered, hands the boot broadcast
 * straight to FaSdkReceiver, and expects the campaign's alert text in a posted notification.
 */
package com.norlenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.campaign.Campaign;
import com.dorbevex.android.internal.activities.FaSDKValidatorActivity;
import com.dorbevex.android.internal.listener.FaSdkReceiver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 5: the SDK's own screens and its receiver, as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorleNorSdkScreensTest {
    /**
     * Set in setUp and then used for the package manager and the notification service.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // start first drops any hub left behind by an earlier test and then initialises the SDK
        // again, so this must run before anything touches NorleNor.hub.
        NorleNorTestSupport.start(app);
    }

    @After
    public void tearDown() {
        // Clears the static hub so that the next test, which gets a new Application, never sees
        // this test's hub.
        NorleNorTestSupport.stop();
    }

    @Test
    public void validatorShowsTheIntegrationReport() {
        // setup() takes the activity through create, start and resume, so any dialog the activity
        // shows is already recorded; a null latest dialog means none was shown.
        Robolectric.buildActivity(FaSDKValidatorActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void afterABootTheWithheldLocalNotificationsAreShown() throws Exception {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // The lookup resolves against the manifest. The assertion requires FaSdkReceiver to be the
        // first receiver for the boot action, and an empty list makes get(0) throw, which fails
        // the test.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(boot, 0);
        assertEquals(FaSdkReceiver.class.getName(), receivers.get(0).activityInfo.name);

        // The alert is nested under "aps", and the nested "i" value repeats the campaign
        // identifier "local-2".
        JSONObject push = new JSONObject().put("aps", new JSONObject().put("title", "My Account")
                .put("alert", "Happy hour starts now")
                .put("other", new JSONObject().put("FA", new JSONObject().put("i", "local-2"))));
        // Times are in seconds, so the window starts one minute ago and ends one hour ahead. For
        // example, now = 1000 gives 940 to 4600, which is active when the receiver runs.
        long now = System.currentTimeMillis() / 1000;
        Campaign campaign = Campaign.parseJson(new JSONObject().put("type", "local_notif").put("identifier", "local-2")
                .put("name", "Happy hour").put("start_date", now - 60).put("end_date", now + 3600).put("contents", push));
        // Only a campaign already marked as triggered fits what this test covers, which is
        // notifications held back until after a boot.
        campaign.triggered = true;
        NorleNor.hub.database.insertCampaign(campaign, NorleNor.hub.archiveManager);

        // onReceive is called directly on the test thread with the same boot intent, so no
        // broadcast needs delivering first.
        new FaSdkReceiver().onReceive(app, boot);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first posted notification, and its EXTRA_TEXT must equal the "alert"
        // value of the push.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Happy hour starts now", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
