package com.norlenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.campaign.Campaign;
import com.dorbevex.android.internal.activities.DialogActivity;
import com.orange.myorange.ocd.R;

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

/** Job 3: a stored in-app campaign is triggered by an event and shown as a dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorleNorInAppCampaignTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NorleNorTestSupport.start(app);
    }

    @After
    public void tearDown() {
        NorleNorTestSupport.stop();
    }

    private static JSONObject classicCampaign(String eventName) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        return new JSONObject()
                .put("type", "classic").put("identifier", "promo-1").put("name", "Promo")
                .put("start_date", now - 60).put("end_date", now + 3600)
                .put("contents", new JSONObject()
                        .put("message_title", "Double data this weekend")
                        .put("message_contents", "Top up now")
                        .put("dismiss_btn", "Later")
                        .put("buttons", new org.json.JSONArray()))
                .put("triggers_conf", new JSONObject()
                        .put("every_time", true).put("boolean_logic", "or")
                        .put("triggers", new org.json.JSONArray().put(new JSONObject()
                                .put("boolean_logic", "and")
                                .put("events_conf", new org.json.JSONArray().put(new JSONObject()
                                        .put("identifier", "event").put("threshold", 1).put("operator", "<=")
                                        .put("event", new JSONObject().put("type", 2).put("name", eventName)))))));
    }

    @Test
    public void eventTriggersTheCampaignWhichOpensAsADialog() throws Exception {
        Campaign campaign = Campaign.parseJson(classicCampaign("topup_success"));
        NorleNor.hub.database.insertCampaign(campaign, NorleNor.hub.archiveManager);
        // The app is in the foreground: an activity of it is on screen.
        Robolectric.buildActivity(Activity.class).setup();

        assertTrue(NorleNor.logEvent("topup_success"));

        Intent started = NorleNorTestSupport.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());

        Robolectric.buildActivity(DialogActivity.class, started).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView title = dialog.findViewById(R.id.dialog_title);
        assertEquals("Double data this weekend", title.getText().toString());
    }

    @Test
    public void pausedDisplayKeepsTheCampaignQueued() throws Exception {
        Campaign campaign = Campaign.parseJson(classicCampaign("buy"));
        NorleNor.hub.database.insertCampaign(campaign, NorleNor.hub.archiveManager);
        Robolectric.buildActivity(Activity.class).setup();
        NorleNor.InApp.pauseCampaignDisplay();

        NorleNor.logEvent("buy");
        NorleNorTestSupport.waitFor(() -> !NorleNor.hub.campaignManager.queue.isEmpty());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        NorleNor.InApp.resumeCampaignDisplay();
        Intent started = NorleNorTestSupport.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());
    }
}
