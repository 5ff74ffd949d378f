/*
 * Builds two fixed lookup tables, once when the class loads, that turn an error id into the string
 * resource holding its user-facing message. One table covers PIN authentication errors; the other
 * covers transaction and user-account errors. Both are filled in the static initialiser from
 * arrays of Kotlin pairs of id and message resource. The transfer observers read
 * transactionErrorMessages with an ApiError key and keep the unknown-transaction message when the
 * key is absent.
 */
package app.transfer.om.errors;

import com.orange.myorange.ocd.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

/**
 * An object which aim is to map the known error ids to their associated string resources.
 *
 * @property transactionErrorMessages a map which contains the string resources by transaction error id.
 * @property pinErrorMessages a map which contains the string resources by PIN error id.
 */
public final class TransferOMErrorMapper {
    /**
     * Nine entries keyed by PIN error id; a lookup for an id not listed returns null, so a caller
     * must supply its own fallback message.
     */
    @NotNull
    public static final HashMap<Integer, Integer> pinErrorMessages;
    /**
     * Twenty entries keyed by transaction or user error id, read by the confirm, fill-amount and
     * identical-transaction observers; a missing key gives null, and those observers then keep the
     * unknown-transaction message.
     */
    @NotNull
    public static final HashMap<Integer, Integer> transactionErrorMessages;
    /**
     * Shared instance; it carries no state of its own, since both tables are static fields.
     */
    public static final TransferOMErrorMapper instance = new TransferOMErrorMapper();

    static {
        // The array length must equal the number of pairs filled below: an unfilled slot would
        // stay null and break the map build when hashMapOf reads it.
        Pair[] pairs = new Pair[9];
        // Each entry reuses these two locals: assign the error id, assign its message resource,
        // then store the pair at the next index.
        Integer errorId = R.id.transfer_om_error_pin_auth_neverChanged;
        Integer messageResId = R.string.consumption_transfer_om_error_pin_auth_neverChanged;
        pairs[0] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_pin_auth_incorrectTryAgain;
        messageResId = R.string.consumption_transfer_om_error_pin_auth_incorrectTryAgain;
        pairs[1] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_pin_auth_incorrectLastTry;
        messageResId = R.string.consumption_transfer_om_error_pin_auth_incorrectLastTry;
        pairs[2] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_pin_auth_incorrectBlocked;
        messageResId = R.string.consumption_transfer_om_error_pin_auth_incorrectBlocked;
        pairs[3] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_pin_auth_invalidLength;
        messageResId = R.string.consumption_transfer_om_error_pin_auth_invalidLength;
        pairs[4] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_pin_auth_missing;
        messageResId = R.string.consumption_transfer_om_error_pin_auth_missing;
        pairs[5] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_pin_auth_notNumeric;
        messageResId = R.string.consumption_transfer_om_error_pin_auth_notNumeric;
        pairs[6] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_pin_auth_expired;
        messageResId = R.string.consumption_transfer_om_error_pin_auth_expired;
        pairs[7] = new Pair(errorId, messageResId);
        // Catch-all entry for PIN errors with no more specific id; unlike the other eight, its
        // message resource name drops the auth segment.
        errorId = R.id.transfer_om_error_pin_auth_unknown;
        messageResId = R.string.consumption_transfer_om_error_pin_unknown;
        pairs[8] = new Pair(errorId, messageResId);
        // hashMapOf inserts the pairs in array order, so if two ids were ever equal, the later
        // pair's message would replace the earlier one.
        pinErrorMessages = kotlin.collections.MapsKt.hashMapOf(pairs);
        // The local is pointed at a fresh twenty-slot array for the second table; the PIN map
        // already holds its own entries, so refilling the array does not touch it.
        pairs = new Pair[20];
        errorId = R.id.transfer_om_error_transaction_amount;
        messageResId = R.string.consumption_transfer_om_error_transaction_amount;
        pairs[0] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_transaction_amountDaily;
        messageResId = R.string.consumption_transfer_om_error_transaction_amountDaily;
        pairs[1] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_transaction_amountWeekly;
        messageResId = R.string.consumption_transfer_om_error_transaction_amountWeekly;
        pairs[2] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_transaction_amountMonthly;
        messageResId = R.string.consumption_transfer_om_error_transaction_amountMonthly;
        pairs[3] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_transaction_amountTxnTooBig;
        messageResId = R.string.consumption_transfer_om_error_transaction_amountTxnTooBig;
        pairs[4] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_transaction_amountTxnTooSmall;
        messageResId = R.string.consumption_transfer_om_error_transaction_amountTxnTooSmall;
        pairs[5] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_transaction_count;
        messageResId = R.string.consumption_transfer_om_error_transaction_count;
        pairs[6] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_transaction_countDaily;
        messageResId = R.string.consumption_transfer_om_error_transaction_countDaily;
        pairs[7] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_transaction_countWeekly;
        messageResId = R.string.consumption_transfer_om_error_transaction_countWeekly;
        pairs[8] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_transaction_countMonthly;
        messageResId = R.string.consumption_transfer_om_error_transaction_countMonthly;
        pairs[9] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_transaction_recipient;
        messageResId = R.string.consumption_transfer_om_error_transaction_recipient;
        pairs[10] = new Pair(errorId, messageResId);
        // The id and string names order their words differently here (balance_insufficient versus
        // insufficient_balance); the pairing comes from this line, not from matching names.
        errorId = R.id.transfer_om_error_transaction_balance_insufficient;
        messageResId = R.string.consumption_transfer_om_error_transaction_insufficient_balance;
        pairs[11] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_transaction_senderSameAsRecipient;
        messageResId = R.string.consumption_transfer_om_error_transaction_senderSameAsRecipient;
        pairs[12] = new Pair(errorId, messageResId);
        // From this index on, the entries cover user-account states such as not found, suspended
        // and barred, but they still go into the transaction table.
        errorId = R.id.transfer_om_error_user_notFound;
        messageResId = R.string.consumption_transfer_om_error_user_notFound;
        pairs[13] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_user_suspended;
        messageResId = R.string.consumption_transfer_om_error_user_suspended;
        pairs[14] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_user_suspendedRecipient;
        messageResId = R.string.consumption_transfer_om_error_user_suspendedRecipient;
        pairs[15] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_user_barredAsBoth;
        messageResId = R.string.consumption_transfer_om_error_user_barredAsBoth;
        pairs[16] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_user_barredAsSender;
        messageResId = R.string.consumption_transfer_om_error_user_barredAsSender;
        pairs[17] = new Pair(errorId, messageResId);
        errorId = R.id.transfer_om_error_user_barredAsRecipient;
        messageResId = R.string.consumption_transfer_om_error_user_barredAsRecipient;
        pairs[18] = new Pair(errorId, messageResId);
        // Generic transaction entry; its message is the same resource the observers start from as
        // their default, so mapping this id shows the same text.
        errorId = R.id.transfer_om_error_transaction_unknown;
        messageResId = R.string.consumption_transfer_om_error_transaction_unknown;
        pairs[19] = new Pair(errorId, messageResId);
        transactionErrorMessages = kotlin.collections.MapsKt.hashMapOf(pairs);
    }
}
