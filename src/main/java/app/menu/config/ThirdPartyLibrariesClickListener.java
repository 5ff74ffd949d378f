/*
 * Opens the third-party libraries screen when clicked by starting ThirdPartyLibrariesActivity
 * through startScreen with -1. The about activity captured at construction serves as both the
 * intent's context and the activity that starts the screen.
 */
package app.menu.config;

import android.content.Intent;
import android.view.View;

import com.orange.omnis.main.ui.settings.about.AboutActivity;
import com.orange.omnis.main.ui.settings.libraries.ThirdPartyLibrariesActivity;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartyLibrariesClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    @Override
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startScreen(new Intent(activity, ThirdPartyLibrariesActivity.class), -1);
    }

    public ThirdPartyLibrariesClickListener(AboutActivity activity) {
        this.activity = activity;
    }
}
