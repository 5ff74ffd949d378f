/*
 * Shows a list of AccountItem rows in a RecyclerView and reports the tapped item through a
 * callback. Each bind fills the row's title, info, icon and selection widgets from the item's
 * fields. A null field either hides its widget or leaves it untouched. The bind then attaches an
 * AccountClickListener, which looks the item up again by position when the row is clicked.
 */
package topup.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountListAdapter extends RecyclerView.Adapter<AccountViewHolder> {
    /**
     * The list passed in is kept as the same reference. getItemCount, binding and clicks all index
     * into it.
     */
    public final List<AccountItem> accounts;
    /**
     * Called with the tapped AccountItem. The adapter itself changes no selection state in
     * response.
     */
    public final Function1<AccountItem, Unit> onAccountSelected;

    public AccountListAdapter(@NotNull List<AccountItem> accountsList, @NotNull Function1<? super AccountItem, Unit> listener) {
        Intrinsics.checkNotNullParameter(accountsList, "accountsList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.accounts = accountsList;
        this.onAccountSelected = (Function1<AccountItem, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
        // Each new row gets its own AccountViewHolder, inflated with the parent's context.
        return new AccountViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AccountItem account = this.accounts.get(position);
        Intrinsics.checkNotNullParameter(account, "account");
        String title = account.title;
        // A null title skips setText, so a recycled row keeps the title of the item it showed
        // before.
        if (title != null) {
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView tv_topup_item_account_title = (TextView) view.findViewById(R.id.tv_topup_item_account_title);
            Intrinsics.checkNotNullExpressionValue(tv_topup_item_account_title, "itemView.tv_topup_item_account_title");
            tv_topup_item_account_title.setText(title);
        }
        String info = account.info;
        // A null info becomes the empty string, so both null and empty take the hidden branch.
        String infoText = info != null ? info : "";
        if (infoText == null || infoText.length() == 0) {
            View view2 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            TextView tv_topup_item_account_info = (TextView) view2.findViewById(R.id.tv_topup_item_account_info);
            Intrinsics.checkNotNullExpressionValue(tv_topup_item_account_info, "itemView.tv_topup_item_account_info");
            // GONE removes the info line from the layout, so the row collapses around the title.
            tv_topup_item_account_info.setVisibility(View.GONE);
        } else {
            View view3 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "itemView");
            TextView tv_topup_item_account_info2 = (TextView) view3.findViewById(R.id.tv_topup_item_account_info);
            Intrinsics.checkNotNullExpressionValue(tv_topup_item_account_info2, "itemView.tv_topup_item_account_info");
            tv_topup_item_account_info2.setText(infoText);
            tv_topup_item_account_info2.setVisibility(View.VISIBLE);
        }
        Number number = account.icon;
        // A null icon leaves the ImageView as it was, which on a recycled row is the previous
        // item's icon.
        if (number != null) {
            int it = number.intValue();
            View view4 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "itemView");
            ((ImageView) view4.findViewById(R.id.iv_topup_item_account_icon)).setImageResource(it);
        }
        Boolean selected = account.selected;
        // With no selection state the row acts as a plain link. The radio button is hidden but
        // keeps its space (INVISIBLE), and the chevron is shown.
        if (selected == null) {
            View view5 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
            RadioButton rb_topup_item_account_selection_status = (RadioButton) view5.findViewById(R.id.rb_topup_item_account_selection_status);
            Intrinsics.checkNotNullExpressionValue(rb_topup_item_account_selection_status, "itemView.rb_topup_item_account_selection_status");
            rb_topup_item_account_selection_status.setVisibility(View.INVISIBLE);
            view5.findViewById(R.id.iv_topup_item_account_chevron).setVisibility(View.VISIBLE);
        } else {
            // With a selection state the radio button is shown with that checked value, and the
            // chevron is hidden while still keeping its space.
            View view6 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
            RadioButton rb_topup_item_account_selection_status2 = (RadioButton) view6.findViewById(R.id.rb_topup_item_account_selection_status);
            Intrinsics.checkNotNullExpressionValue(rb_topup_item_account_selection_status2, "itemView.rb_topup_item_account_selection_status");
            rb_topup_item_account_selection_status2.setVisibility(View.VISIBLE);
            rb_topup_item_account_selection_status2.setChecked(selected.booleanValue());
            View view7 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view7, "itemView");
            ImageView iv_topup_item_account_chevron = (ImageView) view7.findViewById(R.id.iv_topup_item_account_chevron);
            Intrinsics.checkNotNullExpressionValue(iv_topup_item_account_chevron, "itemView.iv_topup_item_account_chevron");
            iv_topup_item_account_chevron.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on every bind, so it always carries the position this holder
        // was last bound to.
        holder.itemView.setOnClickListener(new AccountClickListener(this, position));
    }
}
