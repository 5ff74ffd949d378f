/*
 * Opens the legal information screen when clicked. The legal link comes from the about screen's
 * view model and the title from a string resource, and both go to AboutWebViewActivity as intent
 * extras. The extra keys "fileName" and "toolbarTitle" must match the ones AboutWebViewActivity
 * reads.
 */
package app.menu.config;

import android.content.Intent;
import android.view.View;

import com.orange.myorange.ocd.R;
import com.orange.omnis.main.ui.settings.about.AboutActivity;
import com.orange.omnis.main.ui.settings.about.AboutWebViewActivity;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LegalInfoClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    @Override
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The link is not null-checked here, unlike the title a few lines below; it is put into
        // the intent as returned.
        String fileName = activity.getViewModel().getLegalInfoLink();
        String toolbarTitle = activity.getString(R.string.about_menu_legal_info);
        Intrinsics.checkNotNullExpressionValue(toolbarTitle, "getString(titleRes)");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(toolbarTitle, "toolbarTitle");
        Intent intent = new Intent(activity, AboutWebViewActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("toolbarTitle", toolbarTitle);
        activity.startScreen(intent, -1);
    }

    public LegalInfoClickListener(AboutActivity activity) {
        this.activity = activity;
    }
}
