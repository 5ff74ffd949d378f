/*
 * Starts the whole app through AppLauncher while the SDK's collector runs, then follows in-app
 * campaigns from the server to the screen and back. campaign() builds a campaign JSON whose
 * trigger depends on how many times a named event is logged. Each campaign test puts its campaign
 * on the collector before the launch, and shownCampaign() waits for the SDK's dialog intent and
 * builds that activity. The second test clears the SDK's static hub and initialises the tracker
 * again between two launches, to show that the trigger count carries over. The third test opens
 * the device-registration screen from its deep link.
 */
package com.norlenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import analytics.AnalyticsTracker;
import analytics.ratechoice.RateChoiceEvent;
import analytics.ratechoice.RateChoiceType;
import app.AppLauncher;
import com.dorbevex.android.internal.activities.DialogActivity;
import com.norlenor.internal.NorleNorInternal;
import com.orange.myorange.ocd.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/** The analytics and in-app SDK from the app's start, against its collector stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NorleNorAppStartTest {

    /** A classic in-app campaign as the SDK's server sends it, shown once the event has been logged `times` times. */
    private static JSONObject campaign(String identifier, int logType, String event, int times) throws Exception {
        // Dates are in seconds: the campaign started a minute ago and ends in an hour, so it is
        // live whenever the test runs.
        long now = System.currentTimeMillis() / 1000;
        return new JSONObject().put("type", "classic").put("identifier", identifier).put("name", "Weekend")
                .put("start_date", now - 60).put("end_date", now + 3600)
                .put("contents", new JSONObject().put("message_title", "Double data this weekend")
                        .put("message_contents", "Top up now").put("dismiss_btn", "Later").put("buttons", new JSONArray()))
                .put("triggers_conf", new JSONObject().put("every_time", true).put("boolean_logic", "or")
                        .put("triggers", new JSONArray().put(new JSONObject().put("boolean_logic", "and")
                                .put("events_conf", new JSONArray().put(new JSONObject().put("identifier", "event")
                                        .put("threshold", times).put("operator", "<=")
                                        .put("event", new JSONObject().put("type", logType).put("name", event)))))));
    }

    /** The in-app dialog that the SDK opened, built as the system would. */
    private static ActivityController<DialogActivity> shownCampaign() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Polls the started intents and drains the queue as it goes, so intents for any other
        // activity are consumed and dropped. Returning null keeps waitFor polling.
        Intent shown = NorleNorTestSupport.waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && DialogActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });
        // Robolectric only records started activities, so the dialog activity is built from the
        // captured intent and taken through setup, which opens its dialog.
        return Robolectric.buildActivity(DialogActivity.class, shown).setup();
    }

    @Test
    public void aCampaignPutOnTheCollectorIsShownAndItsDismissalReachesTheCollector() throws Exception {
        // Shown as soon as the SDK receives it (an automatic log, type 3).
        NorleNorTestSupport.putCampaign(campaign("welcome-1", 3, "FALogNameDidReceiveTheCampaign", 1));
        AppLauncher.launch(null, Duration.ZERO);

        ActivityController<DialogActivity> screen = shownCampaign();
        // The latest dialog is the one the activity just opened during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Double data this weekend", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        Button later = dialog.findViewById(R.id.button1);
        assertEquals("Later", later.getText().toString());
        later.performClick();
        // The screen's lifecycle is ended after the click, before the app is sent to the
        // background.
        screen.pause().stop().destroy();

        // The user leaves the app: its logs are uploaded, and the SDK's threads live on.
        AppLauncher.background();
        // Only the dismissal is waited for; the displayed log is then checked at once, so it must
        // have been uploaded no later than the dismissal.
        NorleNorTestSupport.waitFor(() -> NorleNorTestSupport.collectedLogNames().contains("FALogNameInAppDismissed"));
        assertTrue(NorleNorTestSupport.collectedLogNames().contains("FALogNameInAppDisplayed"));
        assertTrue(NorleNorTestSupport.threadsAlive());
    }

    @Test
    public void aCampaignsTriggerCountSurvivesANewStart() throws Exception {
        // With type 2 and a threshold of 2, the campaign needs two rate_choice logs: one before
        // the restart and one after.
        NorleNorTestSupport.putCampaign(campaign("rate-2", 2, "rate_choice", 2));
        AppLauncher.launch(null, Duration.ZERO);
        // Polls until the campaign fetched at launch is in the SDK's database.
        NorleNorTestSupport.waitFor(() -> NorleNor.hub.database.getCampaign("rate-2"));
        // The tracker is taken from the application's Kodein container, as the app's own code gets
        // it.
        AnalyticsTracker tracker = (AnalyticsTracker) KodeinAwareKt.getDirect((KodeinAware) RuntimeEnvironment.getApplication())
                .Instance(TypesKt.TT(AnalyticsTracker.class), null);
        tracker.logEvent(new RateChoiceEvent(RateChoiceType.RATE));
        // Checks that the first log was counted: the threshold, 2 when the campaign was put, must
        // now read 1 in the only campaign held.
        NorleNorTestSupport.waitFor(() -> NorleNor.hub.eventManager.campaigns.size() == 1
                && NorleNor.hub.eventManager.campaigns.get(0).triggersConfig.triggers.get(0).events.get(0).threshold == 1);

        // A new start: the SDK starts again from its store, as the app's start does it.
        NorleNor.hub = null;
        NorleNorInternal.setHub(null);
        // init receives the current Application before the next launch, so the SDK is built again
        // with no hub in memory.
        tracker.init(RuntimeEnvironment.getApplication(), Locale.UK);
        AppLauncher.launch(null, Duration.ZERO);

        tracker.logEvent(new RateChoiceEvent(RateChoiceType.RATE));
        // The second log reaches the count, so the same campaign's dialog is the one shown.
        assertEquals("rate-2", shownCampaign().get().campaign.identifier);
    }

    @Test
    public void theDeviceRegistrationScreenShowsTheRegisteredDevice() throws Exception {
        Activity screen = AppLauncher.launch("norlenor://tester@deviceid", Duration.ZERO);
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // The button is found by its label among the root's direct children, and the loop
            // carries on after the click.
            if (child instanceof Button && "Register my device Id".equals(((Button) child).getText().toString())) {
                child.performClick();
            }
        }
        // The status is the root's first child; waitFor polls because the registration answer
        // comes back asynchronously.
        TextView status = (TextView) root.getChildAt(0);
        NorleNorTestSupport.waitFor(() -> status.getText().toString().endsWith("registered under the name: \n\n tester"));
    }

    @After
    public void reset() {
        AppLauncher.reset();
    }
}
