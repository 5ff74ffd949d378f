/*
 * Builds a POST that uploads pending logs grouped by session. Each session becomes an object
 * holding its id and a logs array. The array of sessions sits in a body with app and device
 * identifiers and the current time as requestDate. The public helpers nest in one order:
 * sessionsToJson calls sessionToJson, which calls logsToJson.
 */
package api.request;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import app.logger.JsonPayload;
import app.logger.LogEntry;
import app.logger.Session;
import app.util.AppUtils;
import integration.check.Logger;

import java.net.URL;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionsRequest extends ApiRequest {

    public static final Logger logger = new Logger(SessionsRequest.class);

    public SessionsRequest(NorleNor.ApiMode apiMode, List<Session> sessions, URL url) {
        super(apiMode, HttpMethod.POST, url, new RequestBody(buildBody(sessions)));
    }


    private static JSONObject buildBody(List<Session> sessions) {
        JSONObject src = new JSONObject();
        // Converted before the try. A session or log that fails is logged inside the helpers and
        // still appears in the array, possibly partly filled.
        JSONArray arraySession = sessionsToJson(sessions);

        try {
            src.put("FAID", Configuration.getApiKey());
            src.put("deviceId", Configuration.getDeviceId());
            src.put("sdkPlatform", "Android");
            src.put("sdkVersion", NorleNor.getSDKVersion());
            // requestDate is the moment this request is built, not when the sessions were
            // recorded.
            src.put("requestDate", AppUtils.formatIso8601(new Date()));
            src.put("packageName", Configuration.getPackageName());
            src.put("sessions", arraySession);
        } catch (JSONException e) {
            logger.error("Cannot write JSON for Subdomain request", e);
        }

        return src;
    }

    public static JSONArray logsToJson(List<LogEntry> logs) {
        JSONArray logsArray = new JSONArray();
        for (LogEntry log : logs) {
            JSONObject logObj = new JSONObject();
            try {
                logObj.put("logDate", AppUtils.formatIso8601(log.date));
                // The type is sent as its enum ordinal, so reordering the type constants changes
                // the numbers the server receives.
                logObj.put("logType", log.logType.ordinal());
                logObj.put("logUserId", log.userId);
                // Worked cases: details printing as {} send no logDetails key, {"":5} sends 5, and
                // {"a":1} sends the whole object.
                JsonPayload details = log.details;
                // empty details are left out; a single value is stored under the empty key
                logObj.put("logDetails", !"{}".equals(details.json.toString()) ? details.hasOnlyEmptyKey() ? details.json.get("") : details.json : null);
                logObj.put("logName", log.name);
            } catch (JSONException e) {
                log.logger.error("Cannot of JSON of FALog", e);
            }
            logsArray.put(logObj);
        }

        return logsArray;
    }

    public static JSONObject sessionToJson(Session session) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sessionId", session.sessionId);
            // Only the logs returned by getPendingLogs are included.
            jsonObject.put("logs", logsToJson(session.getPendingLogs()));
        } catch (JSONException e) {
            logger.error("Cannot of JSON of FASession", e);
        }
        return jsonObject;
    }

    public static JSONArray sessionsToJson(List<Session> sessions) {
        JSONArray jsonArray = new JSONArray();
        // Output keeps the list's order, one object per session, even when a session has no logs.
        for (Session session : sessions) {
            JSONObject jsonObject = sessionToJson(session);
            jsonArray.put(jsonObject);
        }

        return jsonArray;
    }
}
