/*
 * Click handler for TopupOMBaseActivity with kind choosing the action: 1 calls returnToMain, and 0
 * goes on only over a cellular connection. When the network manager reports cellular, kind 0 calls
 * bindViews. Otherwise it shows the connection error string as a snackbar on the activity's root
 * view. target is the activity and is cast on each use.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.orange.myorange.ocd.R;

import app.ui.base.BaseActivity;
import app.ui.components.actionresult.SnackbarHelper;
import app.topup.om.ui.TopupOMBaseActivity;

public final class TopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 raises NullPointerException.
                throw null;
            }
            TopupOMBaseActivity activity = (TopupOMBaseActivity) this.target;
            activity.returnToMain();
            return;
        }
        BaseActivity activity2 = (TopupOMBaseActivity) this.target;
        // Any state in which isCellular is false takes the snackbar path.
        if (activity2.getNetworkManager().isCellular()) {
            ((TopupOMBaseActivity) this.target).bindViews();
            return;
        }
        // A new SnackbarHelper is created on every click.
        SnackbarHelper snackbarHelper = new SnackbarHelper();
        Activity activity3 = (TopupOMBaseActivity) this.target;
        Window w = activity3.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(w, "window");
        View r = w.getDecorView();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(r, "window.decorView");
        // Each step of the decor view chain is null-checked, and a failure names the expression
        // that was null.
        View rootView = r.getRootView();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootView, "window.decorView.rootView");
        String message = ((TopupOMBaseActivity) this.target).getString(R.string.consumption_topup_om_error_connection_wifi_detected);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.consu…connection_wifi_detected)");
        // 6000 and the last two arguments are passed as fixed values on every call.
        snackbarHelper.showSnackbar(activity3, rootView, message, 6000, "", null);
    }

    public TopupClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
