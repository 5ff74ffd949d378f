/*
 * Inflates the account row layout and wraps it as a RecyclerView view holder. AccountListAdapter
 * then finds the child views under itemView when it binds a row.
 */
package app.topup.om.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public AccountViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        super(inflateItem(inflater, parent));
    }

    // checks the arguments before inflating, as the super call has to come first
    private static View inflateItem(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent supplies layout parameters, but attachToRoot is false because RecyclerView
        // adds rows to the parent itself.
        return inflater.inflate(R.layout.topup_om_item_account, parent, false);
    }
}
