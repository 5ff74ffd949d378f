/*
 * Holds one account row view, inflated from topup_item_account. The parent is passed only for
 * layout parameters and the view is not attached to it, since RecyclerView attaches rows itself.
 * The adapter finds the row's widgets through itemView.
 */
package topup.account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public AccountViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        super(inflater.inflate(R.layout.topup_item_account, parent, false));
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
