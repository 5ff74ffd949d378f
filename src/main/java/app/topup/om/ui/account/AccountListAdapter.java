/*
 * Feeds a RecyclerView with account rows built from AccountItem values and reports taps through a
 * callback. onCreateViewHolder makes an AccountViewHolder. onBindViewHolder fills it from the item
 * at the given position: the title if present, the info text or a hidden info line, the icon if
 * given, and either a radio button showing the selection flag or a chevron when there is no flag.
 * Each bind attaches a new AccountClickListener, which hands the tapped item to the callback. The
 * list passed in is read on every count, bind and click.
 */
package app.topup.om.ui.account;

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

public final class AccountListAdapter extends RecyclerView.Adapter {
    /**
     * Changes to this list only show on screen after the adapter is notified through
     * RecyclerView's notify methods.
     */
    public final List<AccountItem> accounts;
    /**
     * Receives the tapped item; its Unit result is ignored.
     */
    public final Function1<AccountItem, Unit> listener;

    public AccountListAdapter(@NotNull List<AccountItem> accountsList, @NotNull Function1<? super AccountItem, Unit> listener) {
        super();
        Intrinsics.checkNotNullParameter(accountsList, "accountsList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.accounts = accountsList;
        // The cast drops the wildcard so the field can be invoked directly with an AccountItem.
        this.listener = (Function1<AccountItem, Unit>) listener;
    }

    @Override
    public final int getItemCount() {
        return this.accounts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AccountViewHolder instances.
        AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
        Intrinsics.checkNotNullParameter(accountViewHolder, "holder");
        AccountItem account = this.accounts.get(position);
        Intrinsics.checkNotNullParameter(account, "account");
        CharSequence title = account.title;
        // A null title skips setText, so a recycled row keeps the title of the item it showed
        // before.
        if (title != null) {
            View itemView = accountViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView tv_topup_om_item_account_title = (TextView) itemView.findViewById(R.id.tv_topup_om_item_account_title);
            Intrinsics.checkNotNullExpressionValue(tv_topup_om_item_account_title, "itemView.tv_topup_om_item_account_title");
            tv_topup_om_item_account_title.setText(title);
        }
        CharSequence info = account.info;
        // Null and empty info both hide the line: null is replaced by the empty string, which has
        // length 0.
        if ((info != null ? info : "").length() == 0) {
            View itemView = accountViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView tv_topup_om_item_account_info = (TextView) itemView.findViewById(R.id.tv_topup_om_item_account_info);
            Intrinsics.checkNotNullExpressionValue(tv_topup_om_item_account_info, "itemView.tv_topup_om_item_account_info");
            tv_topup_om_item_account_info.setVisibility(View.GONE);
        } else {
            View itemView = accountViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView tv_topup_om_item_account_info2 = (TextView) itemView.findViewById(R.id.tv_topup_om_item_account_info);
            Intrinsics.checkNotNullExpressionValue(tv_topup_om_item_account_info2, "itemView.tv_topup_om_item_account_info");
            tv_topup_om_item_account_info2.setText(info);
            // Visibility is set again here because a recycled row may have had the line hidden by
            // an earlier bind.
            tv_topup_om_item_account_info2.setVisibility(View.VISIBLE);
        }
        Integer num = account.icon;
        // The number is passed to setImageResource as a drawable resource id; null keeps a
        // recycled row's previous image.
        if (num != null) {
            int icon = num.intValue();
            View itemView = accountViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ((ImageView) itemView.findViewById(R.id.iv_topup_om_item_account_icon)).setImageResource(icon);
        }
        Boolean bool = account.selected;
        // A null flag makes the radio button invisible, still taking up its space, and shows the
        // chevron. A non-null flag hides the chevron and shows the radio button checked or
        // unchecked as given.
        if (bool == null) {
            View itemView2 = accountViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            RadioButton rb_topup_om_item_account_selection_status = (RadioButton) itemView2.findViewById(R.id.rb_topup_om_item_account_selection_status);
            Intrinsics.checkNotNullExpressionValue(rb_topup_om_item_account_selection_status, "itemView.rb_topup_om_item_account_selection_status");
            rb_topup_om_item_account_selection_status.setVisibility(View.INVISIBLE);
            itemView2.findViewById(R.id.iv_topup_om_item_account_chevron).setVisibility(View.VISIBLE);
        } else {
            View itemView3 = accountViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
            ImageView iv_topup_om_item_account_chevron = (ImageView) itemView3.findViewById(R.id.iv_topup_om_item_account_chevron);
            Intrinsics.checkNotNullExpressionValue(iv_topup_om_item_account_chevron, "itemView.iv_topup_om_item_account_chevron");
            iv_topup_om_item_account_chevron.setVisibility(View.INVISIBLE);
            View itemView4 = accountViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
            RadioButton rb_topup_om_item_account_selection_status = (RadioButton) itemView4.findViewById(R.id.rb_topup_om_item_account_selection_status);
            Intrinsics.checkNotNullExpressionValue(rb_topup_om_item_account_selection_status, "itemView.rb_topup_om_item_account_selection_status");
            rb_topup_om_item_account_selection_status.setVisibility(View.VISIBLE);
            rb_topup_om_item_account_selection_status.setChecked(bool.booleanValue());
        }
        // The listener stores the bind-time position and looks the item up again when clicked, so
        // the click uses whatever the list holds at that index then.
        accountViewHolder.itemView.setOnClickListener(new AccountClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflater comes from the parent's context, and AccountViewHolder inflates the row
        // into that parent.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
        return new AccountViewHolder(inflater, parent);
    }
}
