/*
 * Talks to the transfer HTTP API for TransferCynoVoRemote: each operation builds a request object
 * from its string arguments and hands the matching TransferOMApi call to enqueueCall from
 * NetworkResultHandler, together with the caller's callback and an identity mapper.
 * extractErrorMessage turns an error response body into a message string, preferring the "detail"
 * field of a JSON object. The api field is the only state and is set once in the constructor.
 */
package app.transfer.cynovo.impl;

import okhttp3.ResponseBody;

import app.network.NetworkResultHandler;
import app.transfer.api.TransferOMApi;
import app.transfer.cynovo.TransferCynoVoRemote;

import com.orange.omnis.transfer.cynovo.domain.FeesRequest;
import com.orange.omnis.transfer.cynovo.domain.IdenticalTransactionRequest;
import com.orange.omnis.transfer.cynovo.domain.TransactionRequest;
import com.orange.omnis.transfer.cynovo.domain.TransferOMFees;
import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.Unit;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class TransferCynoVoRemoteImpl extends NetworkResultHandler
        implements TransferCynoVoRemote {

    public final @NotNull
    TransferOMApi api;

    public TransferCynoVoRemoteImpl(@NotNull TransferOMApi transferCynoVoApi) {
        this.api = transferCynoVoApi;
    }

    /**
     * Gives null for a missing body, and returns JSON without "detail" and non-JSON text whole.
     * {"detail":"Limit reached"} gives "Limit reached", "Bad gateway" and [1] stay as is.
     */
    @Override
    public @Nullable String extractErrorMessage(@Nullable ResponseBody errorBody) {

        try {
            if (errorBody != null) {
                // string() reads the body to its end, so it can be consumed only once; the raw
                // text is reused for every parse below.
                String errorRaw = errorBody.string();
                // The body counts as JSON when it parses as an object or an array
                boolean isJson;
                try {
                    new JSONObject(errorRaw);
                    isJson = true;
                } catch (JSONException notObject) {
                    try {
                        new JSONArray(errorRaw);
                        isJson = true;
                    } catch (JSONException notArray) {
                        isJson = false;
                    }
                }
                String errorParsed;
                if (isJson) {
                    // An array or an object without "detail" is returned whole.
                    Object parsed = new JSONTokener(errorRaw).nextValue();
                    errorParsed = parsed instanceof JSONObject ? ((JSONObject) parsed).optString("detail", errorRaw) : errorRaw;
                } else {
                    errorParsed = errorRaw;
                }
                return errorParsed;
            }
            return null;
        } catch (JSONException | java.io.IOException e) {
            return null;
        }

    }

    @Override
    public void sendTransfer(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull String reference, @NotNull String action, @NotNull Function1<? super Result<TransferOMTransaction>, Unit> onComplete) {
        // The last two TransactionRequest fields are always null here; reference and action go on
        // the wrapping IdenticalTransactionRequest instead.
        TransactionRequest transactionRequest = new TransactionRequest(amount, currency, type, peer, null, null);
        IdenticalTransactionRequest identicalTransactionRequest = new IdenticalTransactionRequest(transactionRequest, reference, action);
        // The raw Function1 casts erase the generic parameters of the callback and the mapper.
        enqueueCall(this.api.createIdenticalTransaction(identicalTransactionRequest), (kotlin.jvm.functions.Function1) onComplete, (kotlin.jvm.functions.Function1) TransactionCompleteMapper.INSTANCE);
    }

    @Override
    public void requestTransfer(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull Function1<? super Result<TransferOMTransaction>, Unit> onComplete) {
        // Unlike sendTransfer, the plain request goes to createTransaction with no reference or
        // action.
        enqueueCall(this.api.createTransaction(new TransactionRequest(amount, currency, type, peer, null, null)), (kotlin.jvm.functions.Function1) onComplete, (kotlin.jvm.functions.Function1) TransactionResultMapper.INSTANCE);
    }

    @Override
    public void computeFees(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, boolean cashoutFeesIncluded, @NotNull Function1<? super Result<TransferOMFees>, Unit> onComplete) {
        // Two FeesRequest fields are fixed to "national" and an empty string on every call,
        // whatever the peer, and the flag is boxed to a Boolean.
        FeesRequest feesRequest = new FeesRequest(amount, currency, type, peer, "national", "", Boolean.valueOf(cashoutFeesIncluded));
        enqueueCall(this.api.getFees(feesRequest), (kotlin.jvm.functions.Function1) onComplete, (kotlin.jvm.functions.Function1) FeesIdentityMapper.INSTANCE);
    }
}
