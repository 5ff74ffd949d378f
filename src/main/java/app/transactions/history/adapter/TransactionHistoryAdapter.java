/*
 * Binds a flat list of mobile money transactions to RecyclerView rows, and uses a second map,
 * keyed by day, to decide which rows open or close a date group. Both public fields must be set by
 * the caller before binding starts, with the map holding the same transactions grouped under the
 * keys getDateKey produces. For each position, onBindViewHolder finds the row's group and shows a
 * date header on the group's first entry. It shows a divider after the group's last entry unless
 * that group has the final key. It then fills in the type label and icon, the peer name or number
 * with an avatar, the signed amount, the time and the reference, and attaches call and expand
 * click listeners.
 */
package app.transactions.history.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transactionshistory.cynovo.domain.PeerInfo;
import com.orange.omnis.transactionshistory.cynovo.domain.Transaction;

import app.transactionshistory.formatting.TransactionDateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Adapter to show the mobile money list of transactions, grouped by date
 */
public final class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionViewHolder> {

	/**
	 * Drives positions and the item count. It starts as an empty list, so nothing is shown until
	 * the caller replaces it. Its order should follow the map's group order, because headers and
	 * dividers are placed only by matching references.
	 */
	public List<Transaction> transactions = CollectionsKt.emptyList();
	/**
	 * Has no initializer, so it must be assigned before the first bind, or the get calls in
	 * onBindViewHolder fail. Each value list marks group boundaries by its first and last
	 * elements. The map's key iteration order decides which group counts as final and so gets no
	 * divider.
	 */
	@NotNull
	public Map<String, ? extends List<Transaction>> groupedTransactionsByDate;
	/**
	 * Text colours of the amount view as inflated, read from the first row that is bound.
	 */
	private ColorStateList defaultAmountColors;

	/**
	 * The viewType argument is ignored, so every holder is built the same way by
	 * TransactionViewHolder.
	 */
	@Override
	public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
		return new TransactionViewHolder(inflater, parent);
	}

	@Override
	public void onBindViewHolder(TransactionViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Transaction transaction = transactions.get(position);
		Context context = holder.itemView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
		// A date key missing from the map gives null here, which leaves firstReference null.
		List<Transaction> groupTransactions = groupedTransactionsByDate.get(this.getDateKey(context, transaction));
		Transaction firstTransaction;
		boolean isFirstInGroup;
		String firstReference;
		if (groupTransactions != null && (firstTransaction = CollectionsKt.firstOrNull(groupTransactions)) != null)
			firstReference = firstTransaction.reference;
		else
			firstReference = null;

		// Rows are matched by reference, not by identity. For a group [A, B, C], only A has A's
		// reference, so only A gets a header. A row with a null reference whose group is missing
		// or has a null-referenced first element also counts as first. Two entries that share the
		// first reference would both get a header.
		isFirstInGroup = Intrinsics.areEqual(firstReference, transaction.reference);
		context = holder.itemView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
		String transactionDateKey = this.getDateKey(context, transaction);
		List<Transaction> transactionsFromDate = groupedTransactionsByDate.get(transactionDateKey);
		Transaction lastTransaction;
		String lastReference;
		if (transactionsFromDate != null && (lastTransaction = CollectionsKt.lastOrNull(transactionsFromDate)) != null)
			lastReference = lastTransaction.reference;
		else
			lastReference = null;

		// This mirrors the first-in-group test, using the last element of the same group.
		boolean isLastInGroup = Intrinsics.areEqual(lastReference, transaction.reference);
		// The divider closes every date group except the last one
		boolean showGroupDivider = false;
		// Only group-closing rows can get a divider. For example, with keys in map order [day1,
		// day2], the last row of day1 shows a divider and the last row of day2 does not.
		if (isLastInGroup)
			showGroupDivider = !Intrinsics.areEqual(CollectionsKt.last(groupedTransactionsByDate.keySet()), transactionDateKey);

		Intrinsics.checkNotNullParameter(transaction, "transaction");
		View itemView = holder.itemView;

		TextView headerDateView;
		// The header text comes from TransactionDateFormatter, using the whole transaction and the
		// row's context.
		if (isFirstInGroup) {
			headerDateView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_header_date);
			Intrinsics.checkNotNullExpressionValue(headerDateView, "tv_transaction_history_om_item_header_date");
			headerDateView.setVisibility(View.VISIBLE);
			headerDateView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_header_date);
			Intrinsics.checkNotNullExpressionValue(headerDateView, "tv_transaction_history_om_item_header_date");
			Context dateContext = itemView.getContext();
			Intrinsics.checkNotNullExpressionValue(dateContext, "context");
			headerDateView.setText(TransactionDateFormatter.formatTransactionHeaderDate(transaction, dateContext));
		} else {
			headerDateView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_header_date);
			Intrinsics.checkNotNullExpressionValue(headerDateView, "tv_transaction_history_om_item_header_date");
			headerDateView.setVisibility(View.GONE);
		}

		View dividerView = itemView.findViewById(R.id.transactions_list_bottom_divider);
		Intrinsics.checkNotNullExpressionValue(dividerView, "transactions_list_bottom_divider");
		int visibility = (showGroupDivider) ? View.VISIBLE : View.GONE;
		dividerView.setVisibility(visibility);
		Context context2 = itemView.getContext();
		Intrinsics.checkNotNullExpressionValue(context2, "context");
		String lowerCaseType;
		String type = transaction.type;
		if (type != null) {
			// Lowercasing with Locale.ROOT makes the match case-insensitive and independent of the
			// device language. For example, "TransferToAny" becomes "transfertoany" and hits its
			// case.
			lowerCaseType = type.toLowerCase(Locale.ROOT);
			Intrinsics.checkNotNullExpressionValue(lowerCaseType, "(this as java.lang.String).toLowerCase()");
		} else {
			lowerCaseType = null;
		}

		String typeLabel;
		TransactionViewHolder.DetailRow detailRow;
		// Each matching case breaks out of this labeled block, which skips the fallback below. A
		// null type or an unmatched value reaches the "unknown" label with the currency icon.
		// Several types share an icon, for example transfer, transferToAny and
		// transferToInternational.
		resolveType:
		{
			if (lowerCaseType != null) {
				switch (lowerCaseType) {
					case "transfer":
						typeLabel = context2.getString(R.string.consumption_transactions_history_om_type_transfer);
						Intrinsics.checkNotNullExpressionValue(typeLabel, "context.getString(R.stri…history_om_type_transfer)");
						detailRow = holder.new DetailRow(typeLabel, R.drawable.ic_transfer_money);
						break resolveType;
					case "transfertoany":
						typeLabel = context2.getString(R.string.consumption_transactions_history_om_type_transferToAny);
						Intrinsics.checkNotNullExpressionValue(typeLabel, "context.getString(R.stri…ry_om_type_transferToAny)");
						detailRow = holder.new DetailRow(typeLabel, R.drawable.ic_transfer_money);
						break resolveType;
					case "merchantpayment":
						typeLabel = context2.getString(R.string.consumption_transactions_history_om_type_merchantPayment);
						Intrinsics.checkNotNullExpressionValue(typeLabel, "context.getString(R.stri…_om_type_merchantPayment)");
						detailRow = holder.new DetailRow(typeLabel, R.drawable.ic_buy);
						break resolveType;
					case "billpay":
						typeLabel = context2.getString(R.string.consumption_transactions_history_om_type_billPay);
						Intrinsics.checkNotNullExpressionValue(typeLabel, "context.getString(R.stri…_history_om_type_billPay)");
						detailRow = holder.new DetailRow(typeLabel, R.drawable.ic_invoice);
						break resolveType;
					case "cashout":
						typeLabel = context2.getString(R.string.consumption_transactions_history_om_type_cashout);
						Intrinsics.checkNotNullExpressionValue(typeLabel, "context.getString(R.stri…_history_om_type_cashout)");
						detailRow = holder.new DetailRow(typeLabel, R.drawable.ic_currency_money);
						break resolveType;
					case "topup":
						typeLabel = context2.getString(R.string.consumption_transactions_history_om_type_topup);
						Intrinsics.checkNotNullExpressionValue(typeLabel, "context.getString(R.stri…ns_history_om_type_topup)");
						detailRow = holder.new DetailRow(typeLabel, R.drawable.ic_topup);
						break resolveType;
					case "reversal":
						typeLabel = context2.getString(R.string.consumption_transactions_history_om_type_reversal);
						Intrinsics.checkNotNullExpressionValue(typeLabel, "context.getString(R.stri…history_om_type_reversal)");
						detailRow = holder.new DetailRow(typeLabel, R.drawable.ic_synchronise);
						break resolveType;
					case "transfertointernational":
						typeLabel = context2.getString(R.string.consumption_transactions_history_om_type_transferToInternational);
						Intrinsics.checkNotNullExpressionValue(typeLabel, "context.getString(R.stri…_transferToInternational)");
						detailRow = holder.new DetailRow(typeLabel, R.drawable.ic_transfer_money);
						break resolveType;
					case "payroll":
						typeLabel = context2.getString(R.string.consumption_transactions_history_om_type_payroll);
						Intrinsics.checkNotNullExpressionValue(typeLabel, "context.getString(R.stri…_history_om_type_payroll)");
						detailRow = holder.new DetailRow(typeLabel, R.drawable.ic_currency_money);
						break resolveType;
					case "cashin":
						typeLabel = context2.getString(R.string.consumption_transactions_history_om_type_cashin);
						Intrinsics.checkNotNullExpressionValue(typeLabel, "context.getString(R.stri…s_history_om_type_cashin)");
						detailRow = holder.new DetailRow(typeLabel, R.drawable.ic_currency_money);
						break resolveType;
				}
			}

			typeLabel = context2.getString(R.string.consumption_transactions_history_om_type_uknown);
			Intrinsics.checkNotNullExpressionValue(typeLabel, "context.getString(R.stri…s_history_om_type_uknown)");
			detailRow = holder.new DetailRow(typeLabel, R.drawable.ic_currency_money);
		}

		TextView transactionTypeView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_type);
		Intrinsics.checkNotNullExpressionValue(transactionTypeView, "tv_transaction_history_om_item_type");
		transactionTypeView.setText(detailRow.label);
		String phoneNumberValue = transaction.peer;
		boolean isPhoneNumberEmpty;
		// A null or empty peer both count as "no peer", and the row then shows the transaction
		// type icon instead of a contact avatar.
		if (phoneNumberValue != null && phoneNumberValue.length() != 0)
			isPhoneNumberEmpty = false;
		else
			isPhoneNumberEmpty = true;

		Uri photoUri;
		// With no peer, the border view gets the outlined circle and the inner view gets the
		// type's icon. The peer text and call views are left as they are.
		if (isPhoneNumberEmpty) {
			ImageView transactionTypeIconView = (ImageView) itemView.findViewById(R.id.iv_transaction_history_om_item_type_icon_border);
			transactionTypeIconView.setImageResource(R.drawable.bg_cicle_outlined_light);
			transactionTypeIconView = (ImageView) itemView.findViewById(R.id.iv_transaction_history_om_item_type_icon);
			transactionTypeIconView.setImageResource(detailRow.labelRes);
		} else {
			ImageView transactionTypeIconView = (ImageView) itemView.findViewById(R.id.iv_transaction_history_om_item_type_icon);
			// The type icon is cleared so that only the avatar, drawn into the border view below,
			// is visible.
			transactionTypeIconView.setImageDrawable(null);
			PeerInfo peerInfo = transaction.peerInfo;
			String peerLabel;
			if (peerInfo != null) {
				boolean hasName;
				// A non-empty contact name is preferred as the label, otherwise the raw peer
				// number is used. An empty or null photo URI becomes null, which later selects the
				// default person icon.
				if (peerInfo.name.length() > 0)
					hasName = true;
				else
					hasName = false;

				if (hasName)
					peerLabel = peerInfo.name;
				else
					peerLabel = phoneNumberValue;

				String photoUriValue = peerInfo.photoUri;
				boolean isPhotoUriEmpty;
				if (photoUriValue != null && photoUriValue.length() != 0)
					isPhotoUriEmpty = false;
				else
					isPhotoUriEmpty = true;

				if (isPhotoUriEmpty)
					photoUri = null;
				else
					photoUri = Uri.parse(peerInfo.photoUri);
			} else {
				peerLabel = phoneNumberValue;
				photoUri = null;
			}

			TextView peerInfoView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_peer_info);
			Intrinsics.checkNotNullExpressionValue(peerInfoView, "tv_transaction_history_om_item_peer_info");
			peerInfoView.setText(peerLabel);
			// The number is written on the second line only when the label is a real name. If
			// there is no name, or the name equals the number, the call label keeps whatever text
			// it already had.
			if (!Intrinsics.areEqual(peerLabel, phoneNumberValue)) {
				peerInfoView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_call_label);
				Intrinsics.checkNotNullExpressionValue(peerInfoView, "tv_transaction_history_om_item_call_label");
				peerInfoView.setText(phoneNumberValue);
			}

			// Peer photo when there is one, default person icon otherwise
			Object avatar = photoUri == null ? Integer.valueOf(R.drawable.ic_person_light) : photoUri;
			// Glide accepts either the resource id or the Uri as the model. It crops the image to
			// a circle and loads it into the border view, replacing the outlined background used
			// for peerless rows.
			com.bumptech.glide.RequestBuilder avatarRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemView.getContext()).load(avatar).circleCrop();
			avatarRequest.into((ImageView) itemView.findViewById(R.id.iv_transaction_history_om_item_type_icon_border));
			peerInfoView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_peer_info);
			Intrinsics.checkNotNullExpressionValue(peerInfoView, "tv_transaction_history_om_item_peer_info");
			peerInfoView.setVisibility(View.VISIBLE);
			LinearLayout callLayout = (LinearLayout) itemView.findViewById(R.id.ll_transaction_history_om_item_call_option);
			Intrinsics.checkNotNullExpressionValue(callLayout, "ll_transaction_history_om_item_call_option");
			callLayout.setVisibility(View.VISIBLE);
			LinearLayout callLayoutView = (LinearLayout) itemView.findViewById(R.id.ll_transaction_history_om_item_call_option);
			// The listener receives the raw peer number, which is always non-empty in this branch.
			PhoneCallClickListener clickListener = new PhoneCallClickListener(itemView, phoneNumberValue);
			callLayoutView.setOnClickListener((View.OnClickListener) clickListener);
		}

		String sign;
		TextView amountColorView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_amount);
		// The amount view's colours are captured once, from the first row bound, and re-applied on
		// every bind. This way, a holder that showed a green credit amount returns to the default
		// colour when bound to a non-credit row.
		if (defaultAmountColors == null)
			defaultAmountColors = amountColorView.getTextColors();
		amountColorView.setTextColor(defaultAmountColors);
		// Direction matching is exact and case-sensitive. "debit" adds a minus sign in the default
		// colour, "credit" adds a plus sign in green, and any other value or null shows no sign.
		if (transaction.direction != null) {
			if (Intrinsics.areEqual(transaction.direction, "debit")) {
				sign = "-";
			} else if (Intrinsics.areEqual(transaction.direction, "credit")) {
				TextView transactionAmountView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_amount);
				transactionAmountView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.functional_green));
				sign = "+";
			} else {
				sign = "";
			}
		} else {
			sign = "";
		}

		TextView amountView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_amount);
		Intrinsics.checkNotNullExpressionValue(amountView, "tv_transaction_history_om_item_amount");
		// A null amount is displayed as 0.
		Double val = transaction.amount;
		double doubleAmount = 0.0D;
		StringBuilder amountText = (new StringBuilder()).append(sign);
		if (val != null)
			doubleAmount = val;

		String amountStr;
		// Whole numbers drop the decimal part. For example, 1500.0 shows as "1500" and 12.5 stays
		// "12.5". With the sign and the currency appended, a credit of 1500.0 in EUR reads "+1500
		// EUR".
		if (doubleAmount % 1 != 0.0D) {
			amountStr = String.valueOf(doubleAmount);
		} else {
			amountStr = String.valueOf((int) doubleAmount);
		}

		amountText = amountText.append(amountStr).append(' ');
		amountView.setText(amountText.append(transaction.account.currency).toString());
		String transactionDateTime = transaction.date;

		boolean isDateTimeEmpty;
		if (transactionDateTime != null && transactionDateTime.length() != 0) {
			isDateTimeEmpty = false;
		} else {
			isDateTimeEmpty = true;
		}

		if (!isDateTimeEmpty) {
			try {
				// The trailing Z is a literal, so parsing and formatting both use the formatter's
				// default time zone. The displayed hour and minute are therefore exactly those in
				// the string: "...T14:05:30Z" shows "14:05". The time label and value become
				// visible only when parsing succeeds.
				Date date = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)).parse(transaction.date);
				if (date != null) {
					TextView transactionTimeValueView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_time_value);
					Intrinsics.checkNotNullExpressionValue(transactionTimeValueView, "tv_transaction_history_om_item_time_value");
					String dateFormat = (new SimpleDateFormat("HH:mm", Locale.ROOT)).format(date);
					transactionTimeValueView.setText(dateFormat);
					transactionTimeValueView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_time_label);
					Intrinsics.checkNotNullExpressionValue(transactionTimeValueView, "tv_transaction_history_om_item_time_label");
					transactionTimeValueView.setVisibility(View.VISIBLE);
					transactionTimeValueView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_time_value);
					Intrinsics.checkNotNullExpressionValue(transactionTimeValueView, "tv_transaction_history_om_item_time_value");
					transactionTimeValueView.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		TextView referenceView = (TextView) itemView.findViewById(R.id.tv_transaction_history_om_item_reference_value);
		Intrinsics.checkNotNullExpressionValue(referenceView, "tv_transaction_history_om_item_reference_value");
		referenceView.setText(transaction.reference);
		RelativeLayout expandLayoutView = (RelativeLayout) itemView.findViewById(R.id.rl_transaction_history_om_item_header);
		// The expand listener receives the holder, the transaction and the header and divider
		// flags computed above for this row.
		TransactionExpandListener expandListener = new TransactionExpandListener(itemView, holder, isFirstInGroup, transaction, showGroupDivider);
		expandLayoutView.setOnClickListener((View.OnClickListener) expandListener);
	}

	@Override
	public int getItemViewType(int position) {
		// Returning the position makes every row its own view type, so RecyclerView only reuses a
		// holder for the same position. This is why visibility set in just one branch above never
		// carries over to a different transaction.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public int getItemCount() {
		// The count comes only from transactions. The grouping map is never consulted here.
		return transactions.size();
	}

	/**
	 * Builds the key used to look up a transaction's group in groupedTransactionsByDate. The map
	 * must be built with the same keys, or rows will find no group and get no header or divider.
	 */
	public final String getDateKey(Context context, Transaction transaction) {
		String dateKey;
		String dateTime = transaction.date;
		if (dateTime != null) {
			IntRange range = new IntRange(0, 9);
			Intrinsics.checkNotNullParameter(dateTime, "$this$substring");
			Intrinsics.checkNotNullParameter(range, "range");
			// The range 0..9 is inclusive, so the substring ends at index 10 and keeps the
			// "yyyy-MM-dd" prefix of the ISO date string. A non-null date shorter than ten
			// characters throws StringIndexOutOfBoundsException.
			dateKey = dateTime.substring(range.getStart(), range.getEndInclusive() + 1);
			Intrinsics.checkNotNullExpressionValue(dateKey, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
		} else {
			// All undated transactions share this one localized key, so they fall into a single
			// group.
			dateKey = context.getString(R.string.consumption_transactions_history_om_unspecified_date);
			Intrinsics.checkNotNullExpressionValue(dateKey, "context.getString(R.stri\u2026tory_om_unspecified_date)");
		}

		return dateKey;
	}
}
