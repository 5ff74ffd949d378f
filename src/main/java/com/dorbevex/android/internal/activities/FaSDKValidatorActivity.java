/*
 * Activity that, once created, shows the integration check dialog, then turns off the crash-test
 * flag in the shared preferences held by the global configuration and writes a debug log line.
 */
package com.dorbevex.android.internal.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorbevex.android.internal.Configuration;

import integration.check.IntegrationCheck;
import integration.check.Logger;

public class FaSDKValidatorActivity
    extends Activity
{
    public static final Logger logger;

    static
    {
        logger = new Logger(FaSDKValidatorActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(50, 50, 50, 50);
        rootLayout.setGravity(Gravity.CENTER);

        IntegrationCheck.showCheckDialog(this);

        // The preferences may not exist yet; then the flag is left untouched and only the log line
        // is written.
        if (Configuration.INSTANCE.preferences != null)
        {
            SharedPreferences.Editor editor = Configuration.INSTANCE.preferences.edit();
            editor.putBoolean("com.norlenor.key_crash_test", false);
            editor.apply();
        }
        logger.debug("FaSDKValidatorActivity #onCreate");
    }
}
