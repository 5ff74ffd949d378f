/*
 * Host activity for an in-app campaign. init receives the campaign manager, repository and session
 * manager from the core. onCreate registers the activity through NorleNorInternal.componentInit
 * and, on success, marks a campaign as showing. onDestroy clears that flag and asks the manager to
 * display the next campaign. The logging helpers forward to the session manager only when the SDK
 * initialized and logging is enabled.
 */
package app.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;

import app.core2.AnalyticsCore;
import app.logger.LogEntry;
import app.logger.SessionManager;
import app.pending.CampaignDisplayManager;
import app.storage.CampaignRepository;

public class InAppActivity extends Activity implements FaInternalComponent {

    public boolean initialized;
    public CampaignRepository dbHelper;
    public SessionManager logger;
    public CampaignDisplayManager campaignManager;
    public boolean shouldSendLogs = false;
    public boolean createdFromDb = false;

    @Override
    public void init(AnalyticsCore core) {
        this.campaignManager = core.campaignManager;
        this.dbHelper = core.campaignRepository;
        this.logger = core.sessionManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initialized = NorleNorInternal.componentInit(this);
        // Every later use of the campaign manager or session manager is guarded by initialized.
        if (!initialized) {
            Log.d(getClass().getName(),"NorleNor SDK not initialized...");
        } else  {
            campaignManager.campaignShowing.set(true);
        }

        // A restored instance takes both flags from the saved bundle. A fresh launch reads the
        // logging flag from the intent extra, defaulting to true, and leaves createdFromDb false.
        if (savedInstanceState != null) {
            shouldSendLogs = savedInstanceState.getBoolean("should_send_logs");
            createdFromDb = savedInstanceState.getBoolean("is_created_from_db");
        } else {
            shouldSendLogs = getIntent().getBooleanExtra("should_send_log", true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (initialized) {
            campaignManager.campaignShowing.set(false);
            campaignManager.displayNext();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 closes this activity when the launched activity returns, whatever the
        // result code.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves both flags so a recreated activity, for example after rotation, keeps its logging
        // choice and its origin flag.
        outState.putBoolean("should_send_logs", shouldSendLogs);
        outState.putBoolean("is_created_from_db", createdFromDb);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void logEvent(String eventName, String name) {
        if (shouldSendLogs && initialized) {
            logger.logCampaignError(eventName, name);
        }
    }

    public void logInAppDismissed(String uid) {
        if (shouldSendLogs && initialized) {
            logger.logWithText(LogEntry.LogType.AUTOMATIC, "FALogNameInAppDismissed", uid);
        }
    }

    public void logInAppDisplayed(String uid) {
        if (shouldSendLogs && initialized) {
            logger.logWithText(LogEntry.LogType.AUTOMATIC, "FALogNameInAppDisplayed", uid);
        }
    }

    public void flushLogs() {
        if (shouldSendLogs && initialized) {
            // Passes null as the name; flushLogsWithName passes the caller's name instead.
            logger.saveInAppDisplayed(null);
        }
    }

    public void flushLogsWithName(String logName) {
        if (shouldSendLogs && initialized) {
            logger.saveInAppDisplayed(logName);
        }
    }
}
