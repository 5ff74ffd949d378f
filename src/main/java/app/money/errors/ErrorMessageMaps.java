/*
 * Holds two lookup tables that turn error keys, given as R.id values, into R.string message
 * resources: one for PIN authentication errors and one for transaction errors. Both tables are
 * built once in the static initializer and exposed as public static HashMaps, so they are read
 * through the class; the INSTANCE singleton holds no state of its own. A key missing from a table
 * makes HashMap.get return null, and each table also maps an unknown key that a caller can use in
 * its place.
 */
package app.money.errors;

import com.orange.myorange.ocd.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Both keys and values are int resource ids, so a lookup must pass the R.id key, not a string
 * resource or a label.
 */
public final class ErrorMessageMaps {

    /**
     * Has thirteen entries: amount limits per transaction, day, week and month; too-big and
     * too-small amounts; count limits overall, daily, weekly and monthly; recipient; insufficient
     * balance; and unknown.
     */
    @NotNull
    public static final HashMap<Integer, Integer> transactionErrorMessages;
    /**
     * Has nine entries covering PIN states: never changed, incorrect with retries left, last try,
     * blocked, invalid length, missing, not numeric, expired, and unknown.
     */
    @NotNull
    public static final HashMap<Integer, Integer> pinErrorMessages;
    /**
     * A Kotlin object-style singleton; the tables are static, so reading them does not need this
     * instance.
     */
    public static final ErrorMessageMaps INSTANCE = new ErrorMessageMaps();

    static {
        // hashMapOf keeps the last value for a repeated key, so a duplicated R.id entry would
        // replace an earlier one. The unknown PIN key maps to
        // consumption_topup_om_error_pin_unknown, whose name lacks the auth segment shared by the
        // other PIN strings.
        pinErrorMessages = MapsKt.hashMapOf(new Pair<Integer, Integer>(R.id.topup_om_error_pin_auth_neverChanged, R.string.consumption_topup_om_error_pin_auth_neverChanged),
                new Pair<Integer, Integer>(R.id.topup_om_error_pin_auth_incorrectTryAgain, R.string.consumption_topup_om_error_pin_auth_incorrectTryAgain),
                new Pair<Integer, Integer>(R.id.topup_om_error_pin_auth_incorrectLastTry, R.string.consumption_topup_om_error_pin_auth_incorrectLastTry),
                new Pair<Integer, Integer>(R.id.topup_om_error_pin_auth_incorrectBlocked, R.string.consumption_topup_om_error_pin_auth_incorrectBlocked),
                new Pair<Integer, Integer>(R.id.topup_om_error_pin_auth_invalidLength, R.string.consumption_topup_om_error_pin_auth_invalidLength),
                new Pair<Integer, Integer>(R.id.topup_om_error_pin_auth_missing, R.string.consumption_topup_om_error_pin_auth_missing),
                new Pair<Integer, Integer>(R.id.topup_om_error_pin_auth_notNumeric, R.string.consumption_topup_om_error_pin_auth_notNumeric),
                new Pair<Integer, Integer>(R.id.topup_om_error_pin_auth_expired, R.string.consumption_topup_om_error_pin_auth_expired),
                new Pair<Integer, Integer>(R.id.topup_om_error_pin_auth_unknown, R.string.consumption_topup_om_error_pin_unknown));

        // The balance_insufficient key maps to a string named insufficient_balance, so key names
        // and string names do not always mirror each other.
        transactionErrorMessages = MapsKt.hashMapOf(new Pair<Integer, Integer>(R.id.topup_om_error_transaction_amount, R.string.consumption_topup_om_error_transaction_amount),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_amountDaily, R.string.consumption_topup_om_error_transaction_amountDaily),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_amountWeekly, R.string.consumption_topup_om_error_transaction_amountWeekly),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_amountMonthly, R.string.consumption_topup_om_error_transaction_amountMonthly),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_amountTxnTooBig, R.string.consumption_topup_om_error_transaction_amountTxnTooBig),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_amountTxnTooSmall, R.string.consumption_topup_om_error_transaction_amountTxnTooSmall),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_count, R.string.consumption_topup_om_error_transaction_count),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_countDaily, R.string.consumption_topup_om_error_transaction_countDaily),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_countWeekly, R.string.consumption_topup_om_error_transaction_countWeekly),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_countMonthly, R.string.consumption_topup_om_error_transaction_countMonthly),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_recipient, R.string.consumption_topup_om_error_transaction_recipient),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_balance_insufficient, R.string.consumption_topup_om_error_transaction_insufficient_balance),
                new Pair<Integer, Integer>(R.id.topup_om_error_transaction_unknown, R.string.consumption_topup_om_error_transaction_unknown));
    }

}
