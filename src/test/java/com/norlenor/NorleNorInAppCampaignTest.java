/*
 * Runs the SDK alone on a bare Application: NorleNorTestSupport starts it before each test and
 * stops it after. Each test drives in-app campaigns through the SDK's static hub. Most tests bring
 * the app to the foreground, insert a parsed campaign into the hub's database, log the triggering
 * event and wait for the intent of the activity that shows it. That is DialogActivity for a
 * classic campaign, InAppUrlActivity for a rich one and InAppTemplateActivity for a template. The
 * template tests serve a zip from a local HTTP server to check download, unpacking and the
 * rejection of an entry that leaves its folder. Others cover a local notification handled once and
 * a paused display.
 */
package com.norlenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.dorbevex.android.internal.activities.InAppTemplateActivity;
import com.dorbevex.android.internal.activities.InAppUrlActivity;
import com.sun.net.httpserver.HttpServer;

import api.request.CacheFolders;
import app.campaign.TemplateCampaign;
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
import org.robolectric.shadows.ShadowLog;

import standin.StandInServers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Job 3: campaigns are fetched on foreground; a stored one is triggered by an event and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorleNorInAppCampaignTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Starting in Before and stopping in After gives each test a fresh SDK hub and collector.
        NorleNorTestSupport.start(app);
    }

    @After
    public void tearDown() {
        NorleNorTestSupport.stop();
    }

    /**
     * One trigger with a single event condition, type 2, named eventName, threshold 1 and operator
     * "<="; the tests below show one log of that event is enough to display it.
     */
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
        // The app is in the foreground: an activity of it is on screen, and the campaigns are fetched.
        NorleNorTestSupport.foreground(app);
        // The foreground step must already have made the SDK request its campaigns from the
        // collector.
        assertTrue(NorleNorTestSupport.answered("/api/campaigns"));
        Campaign campaign = Campaign.parseJson(classicCampaign("topup_success"));
        // The campaign is inserted directly rather than fetched, so the trigger does not depend on
        // what the collector serves.
        NorleNor.hub.database.insertCampaign(campaign, NorleNor.hub.archiveManager);

        // logEvent must return true for the event to count as accepted.
        assertTrue(NorleNor.logEvent("topup_success"));

        // No other activity is started in this test, so the next started intent is the campaign's.
        Intent started = NorleNorTestSupport.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());

        Robolectric.buildActivity(DialogActivity.class, started).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView title = dialog.findViewById(R.id.dialog_title);
        assertEquals("Double data this weekend", title.getText().toString());
    }

    @Test
    public void triggeredUrlCampaignOpensItsPage() throws Exception {
        // Starts from the classic JSON, keeping its dates and trigger, and replaces the type and
        // contents so that parsing gives a rich campaign with a page URL.
        JSONObject json = classicCampaign("plan_changed").put("type", "rich").put("identifier", "page-1")
                .put("contents", new JSONObject().put("inapp_content_url", "https://example.org/roaming")
                        .put("inapp_content_title", "Roaming offers"));
        NorleNorTestSupport.foreground(app);
        NorleNor.hub.database.insertCampaign(Campaign.parseJson(json), NorleNor.hub.archiveManager);

        NorleNor.logEvent("plan_changed");

        Intent started = NorleNorTestSupport.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(InAppUrlActivity.class.getName(), started.getComponent().getClassName());
        InAppUrlActivity page = Robolectric.buildActivity(InAppUrlActivity.class, started).setup().get();
        // The shadow WebView records the last URL loaded; the page must load the campaign's URL
        // unchanged.
        assertEquals("https://example.org/roaming", shadowOf(page.contentView.webView).getLastLoadedUrl());
    }

    @Test
    public void localNotificationWithoutTriggerIsScheduledOnce() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // A local-notification campaign carries no triggers_conf and is put on the collector
        // instead of the database.
        NorleNorTestSupport.putCampaign(new JSONObject()
                .put("type", "local_notif").put("identifier", "renewal-1").put("name", "Renewal")
                .put("start_date", now - 60).put("end_date", now + 3600)
                .put("contents", new JSONObject().put("title", "Your plan renews tomorrow").put("body", "Top up today")));
        try {
            // Fetched on foreground, it is handled at once: its alarm is set.
            NorleNorTestSupport.foreground(app);
            String handled = "found campaign with identifier renewal-1";
            NorleNorTestSupport.waitFor(() -> countLogs(handled) > 0);
            // Waiting one more second after the first matching log gives any repeated handling
            // time to log again; the count below must still be 1.
            Thread.sleep(1000);

            // Nothing else is queued: the display thread waits for the next campaign.
            assertTrue(NorleNor.hub.campaignManager.handler.getLooper().getThread().isAlive());
            assertEquals(1, countLogs(handled));
        } finally {
            // The campaign was put on the shared servers, so they are reset even when an assertion
            // fails.
            StandInServers.reset();
        }
    }

    /**
     * Counts the captured log entries whose message contains text; entries with no message are
     * skipped.
     */
    private static int countLogs(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void templateSmallerThanTheScreenKeepsItsSize() throws Exception {
        // Only the window size options are given; the URL is never fetched, since this test only
        // parses.
        JSONObject contents = new JSONObject().put("url", "http://127.0.0.1/template.zip")
                .put("sdk_options", new JSONObject().put("window", new JSONObject()
                        .put("size", new JSONObject().put("horizontal", 280).put("vertical", 300))));
        TemplateCampaign campaign = (TemplateCampaign) Campaign.parseJson(classicCampaign("offer_seen")
                .put("type", "faiatemplate").put("identifier", "tpl-2").put("contents", contents));

        // The screen is 320 x 470 dp: the template fits and keeps 280 x 300.
        assertEquals(280, campaign.options.sizeHorizontal, 0);
        // The third argument is the tolerance of the floating-point comparison; 0 demands the
        // exact sizes.
        assertEquals(300, campaign.options.sizeVertical, 0);
    }

    /** Serves one zip, as a template host would. */
    private static HttpServer templateHost(String entryName) throws Exception {
        // The zip is built once in memory with one HTML entry under the given name, and sent with
        // its exact byte length.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entryName));
            zip.write("<html><body>Weekend offer</body></html>".getBytes("UTF-8"));
            zip.closeEntry();
        }
        byte[] body = bytes.toByteArray();
        // Port 0 lets the system pick a free port, which template() reads back from the server's
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request to /template.zip gets the same bytes with status 200.
        server.createContext("/template.zip", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static TemplateCampaign template(HttpServer host, String event) throws Exception {
        // Classic JSON with identifier tpl-1, whose template URL points at the local server's
        // chosen port.
        JSONObject json = classicCampaign(event).put("type", "faiatemplate").put("identifier", "tpl-1")
                .put("contents", new JSONObject().put("url", "http://127.0.0.1:" + host.getAddress().getPort() + "/template.zip"));
        return (TemplateCampaign) Campaign.parseJson(json);
    }

    @Test
    public void templateCampaignIsDownloadedUnzippedAndShown() throws Exception {
        NorleNorTestSupport.foreground(app);
        HttpServer host = templateHost("index.html");
        try {
            TemplateCampaign campaign = template(host, "offer_seen");
            NorleNor.hub.database.insertCampaign(campaign, NorleNor.hub.archiveManager);
            // downloadTemplates is called directly and must report success, and
            // CacheFolders.isReady then confirms the unpacked template is in place.
            assertTrue(NorleNor.hub.lifecycleCallbacks.downloadTemplates(Collections.singletonList(campaign), true));
            assertTrue(CacheFolders.isReady(campaign));

            NorleNor.logEvent("offer_seen");

            Intent started = NorleNorTestSupport.waitFor(() -> shadowOf(app).getNextStartedActivity());
            assertEquals(InAppTemplateActivity.class.getName(), started.getComponent().getClassName());
            InAppTemplateActivity page = Robolectric.buildActivity(InAppTemplateActivity.class, started).setup().get();
            // The template page must load the index URL the campaign itself derives.
            assertEquals(campaign.getIndexUrl(), shadowOf(page.contentView.webView).getLastLoadedUrl());
        } finally {
            host.stop(0);
        }
    }

    @Test
    public void templateEscapingItsFolderIsRejected() throws Exception {
        NorleNorTestSupport.foreground(app);
        // The assertions below look for the entry's file in CacheFolders.outDir, outside the
        // template's own folder.
        HttpServer host = templateHost("../outside.html");
        try {
            TemplateCampaign campaign = template(host, "offer_seen");
            // The download must fail as a whole, leave the campaign not ready and write nothing
            // into outDir.
            assertFalse(NorleNor.hub.lifecycleCallbacks.downloadTemplates(Collections.singletonList(campaign), true));
            assertFalse(CacheFolders.isReady(campaign));
            assertFalse(new File(CacheFolders.outDir, "outside.html").exists());
        } finally {
            host.stop(0);
        }
    }

    @Test
    public void pausedDisplayKeepsTheCampaignQueued() throws Exception {
        NorleNorTestSupport.foreground(app);
        Campaign campaign = Campaign.parseJson(classicCampaign("buy"));
        NorleNor.hub.database.insertCampaign(campaign, NorleNor.hub.archiveManager);
        // Display is paused before the event, so the triggered campaign can only wait in the
        // campaign manager's queue.
        NorleNor.InApp.pauseCampaignDisplay();

        NorleNor.logEvent("buy");
        NorleNorTestSupport.waitFor(() -> !NorleNor.hub.campaignManager.queue.isEmpty());
        // Once the queue holds the campaign, no activity has been started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Resuming display must take the queued campaign out and show it as a dialog.
        NorleNor.InApp.resumeCampaignDisplay();
        Intent started = NorleNorTestSupport.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());
    }
}
