/*
 * Forwards a click on an account row to the adapter's selection callback. It passes the account at
 * the position captured when the row was bound, looking that account up in the adapter's list at
 * click time.
 */
package topup.account;

import android.view.View;

public final class AccountClickListener implements View.OnClickListener {
    public final AccountListAdapter adapter;
    public final int position;

    public AccountClickListener(AccountListAdapter accountListAdapter, int position) {
        this.adapter = accountListAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        AccountListAdapter accountListAdapter = this.adapter;
        accountListAdapter.onAccountSelected.invoke(accountListAdapter.accounts.get(this.position));
    }
}
