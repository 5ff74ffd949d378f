/*
 * Watches the wallet session on the success screen and reveals the money banner once a session
 * exists, unless isComingFromIm is set on the activity.
 */
package app.transfer.om.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transfer.orangemoney.ui.TransferOMSuccessActivity;

import app.cynovo.universe.client.UniverseSession;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TransferOMSuccessObserver implements Observer {
    @Override
    public void onChanged(Object value) {
        // The banner is only ever made visible here; a later null session does not hide it again.
        if (((UniverseSession) value) != null && !this.activity.isComingFromIm) {
            RelativeLayout banner = (RelativeLayout) this.activity.findViewById(R.id.rl_orange_money_banner_micro_app);
            Intrinsics.checkNotNullExpressionValue(banner, "rl_orange_money_banner_micro_app");
            banner.setVisibility(View.VISIBLE);
        }

    }

    public TransferOMSuccessObserver(final TransferOMSuccessActivity $activity) {
        this.activity = $activity;
    }

    public final TransferOMSuccessActivity activity;
}
