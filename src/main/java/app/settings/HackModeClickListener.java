/*
 * Launches the authentication contract from the settings screen when clicked, passing 4500 and
 * true, then sets a slide-in transition. If the contract provider returns null, nothing is
 * launched, but the transition override still runs.
 */
package app.settings;

import android.view.View;

import com.orange.myorange.ocd.R;
import com.orange.omnis.main.ui.settings.SettingsActivity;

import app.login.callback.AuthenticationUiContract;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class HackModeClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AuthenticationUiContract value = activity.getAuthenticationUiContract().invoke();
        if (value != null) {
            value.launch(activity, 4500, true);
        }
        activity.overridePendingTransition(R.anim.slide_in_end, R.anim.none);
    }

    public HackModeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
