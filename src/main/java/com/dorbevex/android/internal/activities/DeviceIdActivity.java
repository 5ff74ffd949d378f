/*
 * Shows the SDK's device id in a layout built in code and offers three buttons: register the id as
 * a test device, copy it to the clipboard, or relaunch the app. onCreate takes a token from the
 * user-info part of the launching deep link. The register button hands that token to
 * RegisterDeviceIdTask, which sends the request in the background and then writes the outcome into
 * statusView and dismisses the progress dialog. Cancelling that dialog cancels the task through
 * onCancel, and the token survives recreation through the saved-instance bundle.
 */
package com.dorbevex.android.internal.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norlenor.NorleNor;
import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.Configuration;

import app.core2.AnalyticsCore;
import app.core2.UrlManager;
import api.request.DeviceRegistrationRequest;
import api.request.TypedPayload;
import api.request.ServerUploader;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("setText")
public class DeviceIdActivity extends Activity implements DialogInterface.OnCancelListener {
    public static final int statusCode = 0;
    public ProgressDialog progressDialog;
    public String token;
    /**
     * Replaced by a new task on each tap of the register button; onCancel relies on it being set
     * before the progress dialog can be cancelled.
     */
    public RegisterDeviceIdTask registerTask;
    public TextView statusView;

    @Override
    public void onCancel(DialogInterface dialoginterface) {
        // Reached only through the progress dialog, which registers this activity as its cancel
        // listener. A cancelled AsyncTask gets onCancelled instead of onPostExecute, so statusView
        // keeps its previous text.
        registerTask.cancel(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(50, 50, 50, 50);
        linearLayout.setGravity(Gravity.CENTER);

        // Stays empty until RegisterDeviceIdTask reports a result in onPostExecute.
        statusView = new TextView(this);
        statusView.setTextSize(18);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.setMargins(0, 100, 0, 100);
        statusView.setLayoutParams(textViewLayoutParams);
        statusView.setGravity(Gravity.CENTER);

        TextView deviceIdTextView = new TextView(this);
        deviceIdTextView.setTextSize(24);
        deviceIdTextView.setTextColor(Color.parseColor("#f05841"));
        textViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.setMargins(0, 100, 0, 100);
        deviceIdTextView.setLayoutParams(textViewLayoutParams);
        deviceIdTextView.setGravity(Gravity.CENTER);
        // Configuration.getDeviceId may create and store a new id on first use, and returns null
        // when preferences are not set, which string concatenation prints as "null".
        deviceIdTextView.setText("Device ID : \n\n\n " + Configuration.getDeviceId());
        deviceIdTextView.setTextIsSelectable(true);

        // Any exception here leaves token null rather than empty; TextUtils.isEmpty in the click
        // handler treats both the same and shows the error toast.
        try {
            Uri deepLink = getIntent().getData();
            if (deepLink == null) {
                this.token = "";
            } else {
                // getUserInfo returns the part before '@' in the authority, already decoded. For
                // user info "abc%40x" it returns "abc@x", and the split keeps "abc".
                String username = deepLink.getUserInfo();
                if (username != null) {
                    this.token = username.split("@")[0];
                } else {
                    this.token = "";
                }
            }
        } catch (Exception e) {
            // unreadable deep link, the token stays unset
        }

        Button button = new Button(this);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.setMargins(0, 100, 0, 100);
        button.setTextSize(20);
        button.setText("Register my device Id");
        button.setLayoutParams(buttonLayoutParams);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(DeviceIdActivity.this.token)) {
                    Toast.makeText(DeviceIdActivity.this, "Unknown error occurred", Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog and its cancel listener are set up before the task starts, so a
                // cancel can always reach registerTask.
                DeviceIdActivity.this.progressDialog = ProgressDialog.show(DeviceIdActivity.this, "Device registration", " Waiting", true);
                DeviceIdActivity.this.progressDialog.setCancelable(true);
                DeviceIdActivity.this.progressDialog.setOnCancelListener(DeviceIdActivity.this);
                DeviceIdActivity.this.registerTask = new RegisterDeviceIdTask();
                // The token is the only argument and is read back as tokens[0] in doInBackground.
                DeviceIdActivity.this.registerTask.execute(new String[]{DeviceIdActivity.this.token});
            }
        });

        Button copyToClipboardButton = new Button(this);
        copyToClipboardButton.setTextSize(20);
        copyToClipboardButton.setText("Copy in clipboard");
        buttonLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.setMargins(0, 100, 0, 100);
        copyToClipboardButton.setLayoutParams(buttonLayoutParams);

        copyToClipboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gets a handle to the clipboard service.
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // Creates a new text clip to put on the clipboard
                if (clipboard != null) {
                    // The device id serves as both the clip label and the clip text.
                    ClipData clip = ClipData.newPlainText(Configuration.getDeviceId(), Configuration.getDeviceId());
                    // Set the clipboard's primary clip.
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(view.getContext(), "Device Id copied", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button buttonDismiss = new Button(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 100, 0, 100);
        buttonDismiss.setTextSize(20);
        buttonDismiss.setText("Dismiss");
        buttonDismiss.setLayoutParams(layoutParams);

        buttonDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager pm = view.getContext().getPackageManager();
                Intent appStartIntent = pm.getLaunchIntentForPackage(view.getContext().getPackageName());
                if (null != appStartIntent) {
                    // NEW_TASK together with CLEAR_TASK empties the current task, so this screen
                    // is removed and the launcher activity starts fresh. Without a launch intent
                    // the tap does nothing.
                    appStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appStartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    appStartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    view.getContext().startActivity(appStartIntent);
                }
            }
        });

        linearLayout.addView(statusView);
        linearLayout.addView(deviceIdTextView);
        linearLayout.addView(button);
        linearLayout.addView(copyToClipboardButton);
        linearLayout.addView(buttonDismiss);
        setContentView(linearLayout);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        // Runs after onCreate, so a saved token overrides the value just read from the intent.
        this.token = bundle.getString("token");
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putString("token", this.token);
        super.onSaveInstanceState(bundle);
    }

    /**
     * A non-static inner class, so it writes directly to this activity's statusView and
     * progressDialog. apiClient is filled only when NorleNorInternal.componentInit calls back into
     * init.
     */
    public class RegisterDeviceIdTask extends AsyncTask<String, Integer, JSONObject> implements FaInternalComponent {
        public ServerUploader apiClient;

        private RegisterDeviceIdTask() {
        }

        @Override
        public JSONObject doInBackground(String... tokens) {
            // When the SDK is not initialized the null result makes onPostExecute show the
            // connection error message.
            if (!NorleNorInternal.componentInit(this)) {
                Log.d(DeviceIdActivity.RegisterDeviceIdTask.class.getName(), "NorleNor SDK not initialized...");
                return null;
            } else {
                JSONObject json = null;
                ServerUploader uploader = this.apiClient;
                NorleNor.ApiMode apiMode = uploader.apiMode;
                UrlManager urlManager = uploader.urlManager;
                String environment = urlManager.getEnvironment();
                String domain = urlManager.getDomain();
                URL url = urlManager.toUrl(urlManager.protocol + (urlManager.useAuthPrefix ? "://api" : "://") + environment + domain
                        + "/api/user_test_devices/register_device_id");
                DeviceRegistrationRequest request = new DeviceRegistrationRequest(apiMode, tokens[0], url);
                TypedPayload response = uploader.requestExecutor.executeRequest(request);
                // A null response yields a null result, handled as a connection failure. Otherwise
                // the payload is expected to be a JSONObject.
                if (response != null) {
                    json = (JSONObject) response.payload;
                }
                return json;
            }
        }

        @Override
        public void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result != null) {
                if (result.optBoolean("success", false)) {
                    // A fresh TextView's default colors undo any red set by an earlier failed
                    // attempt.
                    statusView.setTextColor(new TextView(DeviceIdActivity.this).getTextColors());
                    try {
                        // If the result lacks the nested result.device.name path, a generic
                        // success text is shown instead.
                        String deviceName = result.getJSONObject("result").getJSONObject("device").getString("name");
                        statusView.setText("Your device is successfully registered under the name: \n\n " + deviceName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        statusView.setText("Your device is successfully registered !");
                    }
                } else {
                    statusView.setTextColor(0xFFFF0000);
                    int errorId = result.optInt("errorId", 0);
                    // errorId 3 shows the server's message on its own; other errors, and a missing
                    // errorId (0), get the generic prefix.
                    if (errorId == 3) {
                        statusView.setText(result.optString("error_message"));
                    } else {
                        statusView.setText(" An error occurred when registering your device id :" + result.optString("error_message"));
                    }
                }
            } else {
                statusView.setTextColor(0xFFFF0000);
                statusView.setText("Could not connect to the server to register the device. Check your connection and the status initialization of NorleNor SDK.");
            }

            // Runs on every outcome. It is not reached when the task is cancelled, because
            // onPostExecute is then skipped.
            progressDialog.dismiss();
        }

        @Override
        public void init(AnalyticsCore core) {
            // The uploader comes from core.lifecycleCallbacks, which supplies the mode, URL
            // manager and request executor used in doInBackground.
            this.apiClient = core.lifecycleCallbacks;
        }
    }
}
