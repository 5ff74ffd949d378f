/*
 * Forwards a tap on a list row to the adapter's callback, passing the account at the row's bound
 * position.
 */
package app.topup.om.ui.account;

import android.view.View;

public final class AccountClickListener implements View.OnClickListener {
    public final AccountListAdapter adapter;
    public final int position;

    public AccountClickListener(AccountListAdapter accountListAdapter, int position) {
        this.adapter = accountListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The list is read when the tap happens, not when the row was bound.
        this.adapter.listener.invoke(this.adapter.accounts.get(this.position));
    }
}
