package com.norlenor;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import analytics.provider.NorleNorProvider;
import com.norlenor.internal.NorleNorInternal;
import integration.check.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import standin.StandInServers;

/** Starts the SDK the way the app does (NorleNorProvider.init) against the collector stand-in. */
public final class NorleNorTestSupport {
    private NorleNorTestSupport() {
    }

    static void start(Application app) {
        // An earlier test's app start may have left its SDK hub (tied to that Application) behind.
        stop();
        StandInServers.start();
        new NorleNorProvider("ocd").init(app, Locale.UK);
        // The SDK's own debug log shows each request and its HTTP status.
        Logger.debugEnabled = true;
        ShadowLog.clear();
    }

    static void stop() {
        NorleNor.hub = null;
        NorleNorInternal.setHub(null);
        Logger.debugEnabled = false;
    }

    /** True once the SDK logged a 2xx answer for a request to this path. */
    static boolean answered(String path) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(path) && item.msg.contains("HTTP code status : 200")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Brings the app to the foreground (an activity of it on screen) and waits until the SDK has
     * fetched the campaigns that this brings, so that campaigns stored afterwards stay.
     */
    static void foreground(Application app) throws Exception {
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup();
        waitFor(() -> {
            for (android.content.Intent intent : org.robolectric.Shadows.shadowOf(app).getBroadcastIntents()) {
                if ("com.dorbevex.prefs.LOAD_CAMPAIGNS_REQUEST_FINISHED".equals(intent.getAction())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Puts a campaign (the SDK server's JSON) on the collector stand-in, which serves it from then on. */
    public static void putCampaign(JSONObject campaign) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServers.start() + "/api/campaigns").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(campaign.toString().getBytes("UTF-8"));
        }
        c.getInputStream().close();
    }

    /** The names of the logs that the collector stand-in has received. */
    public static List<String> collectedLogNames() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServers.start() + "/api/logs").openConnection();
        JSONArray logs = new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"))
                .getJSONObject("result").getJSONArray("logs");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < logs.length(); i++) {
            names.add(logs.getJSONObject(i).getString("logName"));
        }
        return names;
    }

    /** True while the SDK's upload and log threads run. */
    public static boolean threadsAlive() {
        return NorleNor.hub.pendingSyncHandler.handler.getLooper().getThread().isAlive()
                && NorleNor.hub.sessionManager.handler.handler.getLooper().getThread().isAlive();
    }

    /** The SDK works on its own handler threads: poll until the condition holds (30 s at most). */
    static <T> T waitFor(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        T value = condition.call();
        assertTrue("condition not met in time", value != null && !Boolean.FALSE.equals(value));
        return value;
    }
}
