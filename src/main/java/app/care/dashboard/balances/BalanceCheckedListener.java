/*
 * Forwards a balance row's checked-state change to the adapter's listener, together with the
 * Balance the row was bound to.
 */
package app.care.dashboard.balances;

import android.widget.CompoundButton;

import com.orange.omnis.universe.care.domain.Balance;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BalanceAdapter adapter;

    public final Balance balance;

    public BalanceCheckedListener(BalanceAdapter balanceAdapter, Balance balance) {
        this.adapter = balanceAdapter;
        this.balance = balance;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BalanceAdapter balanceAdapter = this.adapter;
        Balance balance = this.balance;
        Intrinsics.checkNotNullParameter(balanceAdapter, "this$0");
        Intrinsics.checkNotNullParameter(balance, "$balance");
        // The balance comes from the one captured at construction, not from the button, so a row
        // bound to a different balance needs a new listener.
        balanceAdapter.getListener().onBalanceToggled(balance, isChecked);
    }
}
