/*
 * Starts OtbActivity from the about screen when clicked. A TrustBadgeConsentManager is built from
 * the activity, and in this code it is used only to supply the context for the intent. startScreen
 * gets -1, as in the other about-screen listeners.
 */
package app.menu.config;

import android.content.Intent;
import android.view.View;

import com.orange.essentials.otb.OtbActivity;
import com.orange.omnis.main.ui.settings.about.AboutActivity;

import app.analytics.consent.TrustBadgeConsentManager;
import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtbClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    @Override
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TrustBadgeConsentManager consentManager = new TrustBadgeConsentManager(activity);
        activity.startScreen(new Intent(consentManager.getAppContext(), OtbActivity.class), -1);
    }

    public OtbClickListener(AboutActivity activity) {
        this.activity = activity;
    }
}
