/*
 * Shows the remaining balance on a top-up success screen once the view model reports the state
 * with ordinal 13. It copies the view model's user balance into the activity. If that balance is
 * present, it writes the amount, a space and the activity's balance currency into the
 * remaining-balance text view. A null state, any other state or a null balance leaves the screen
 * unchanged.
 */
package app.topup.om.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.money.callbacks.TopupOMViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.topup.cynovo.ui.TopupOMSuccessActivity;
import com.orange.omnis.universe.cynovo.domain.UserOMBalance;

import kotlin.jvm.internal.Intrinsics;

public final class TopupOMSuccessBalanceObserver implements Observer<TopupOMViewModel.TopupOMState> {
    public final TopupOMSuccessActivity activity;

    @Override
    public final void onChanged(TopupOMViewModel.TopupOMState topupOMState) {
        if (topupOMState != null && topupOMState.ordinal() == 13) {
            TopupOMSuccessActivity topupOMSuccessActivity = this.activity;
            topupOMSuccessActivity.userBalance = topupOMSuccessActivity.getTopupOMViewModel().userBalance.getValue();
            UserOMBalance userOMBalance = this.activity.userBalance;
            if (userOMBalance != null) {
                // The view is looked up on every update and must exist in the activity's layout,
                // or the not-null check throws.
                TextView tv_topup_om_success_remaining_balance = (TextView) this.activity.findViewById(R.id.tv_topup_om_success_remaining_balance);
                Intrinsics.checkNotNullExpressionValue(tv_topup_om_success_remaining_balance, "tv_topup_om_success_remaining_balance");
                StringBuilder sb = new StringBuilder();
                double amount = userOMBalance.getAmount();
                // whole amounts are shown without a decimal part
                sb.append(amount % 1 != 0.0 ? String.valueOf(amount) : String.valueOf((int) amount));
                sb.append(" ");
                String str = this.activity.balanceCurrency;
                if (str != null) {
                    sb.append(str);
                    tv_topup_om_success_remaining_balance.setText(sb.toString());
                    return;
                }
                // A null currency means the activity never set it: this call always throws, so the
                // text is not set and the throw below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("balanceCurrency");
                throw null;
            }
        }
    }

    public TopupOMSuccessBalanceObserver(TopupOMSuccessActivity topupOMSuccessActivity) {
        this.activity = topupOMSuccessActivity;
    }
}
