/*
 * Click handler for TransferOMBaseActivity: kind 1 calls returnToCaller. kind 0 calls onContinue
 * only when the network manager reports a cellular connection. Otherwise it shows the connection
 * error string through the activity's own showSnackbar.
 */
package unnamed;

import android.view.View;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transfer.cynovo.ui.TransferOMBaseActivity;

import app.ui.base.BaseActivity;

public final class TransferClickListener implements View.OnClickListener {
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
            TransferOMBaseActivity activity = (TransferOMBaseActivity) this.target;
            activity.returnToCaller();
            return;
        }
        // Typed as BaseActivity to reach getNetworkManager.
        BaseActivity activity2 = (TransferOMBaseActivity) this.target;
        // Any state in which isCellular is false takes the error path instead of continuing.
        if (activity2.getNetworkManager().isCellular()) {
            ((TransferOMBaseActivity) this.target).onContinue();
        } else {
            TransferOMBaseActivity activity3 = (TransferOMBaseActivity) this.target;
            String string = activity3.getString(R.string.consumption_transfer_om_error_connection_wifi_detected);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.consu…connection_wifi_detected)");
            activity3.showSnackbar(string);
        }
    }

    public TransferClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
