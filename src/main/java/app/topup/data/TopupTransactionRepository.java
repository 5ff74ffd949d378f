/*
 * Implements TopupOMRepository on top of one TopupOMApi given to the constructor. Each top-up
 * method checks its arguments and builds a request from the strings. It then posts the request
 * through the API and hands the call, the caller's onComplete and a mapper that returns the
 * transaction unchanged to enqueueCall, which is inherited from NetworkResultHandler.
 * extractErrorMessage overrides the base class version to turn an error body into text, preferring
 * a JSON object's "detail" field.
 */
package app.topup.data;

import okhttp3.ResponseBody;

import com.orange.omnis.topup.cynovo.domain.IdenticalTransactionRequest;
import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction;
import com.orange.omnis.topup.cynovo.domain.TopupTransactionRequest;

import app.network.NetworkResultHandler;
import app.topup.cynovo.service.TopupOMRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import topup.om.network.TopupOMApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TopupTransactionRepository extends NetworkResultHandler implements TopupOMRepository {

    /**
     * Set once in the constructor and checked non-null there. Both top-up methods post through
     * this instance.
     */
    @NotNull
    public final TopupOMApi topupCynoVoApi;

    public TopupTransactionRepository(@NotNull TopupOMApi topupCynoVoApi) {
        super();
        Intrinsics.checkNotNullParameter(topupCynoVoApi, "topupCynoVoApi");
        this.topupCynoVoApi = topupCynoVoApi;
    }

    /**
     * Returns null for a null body or a failed read. Otherwise it returns either the "detail"
     * string or the raw body text.
     */
    @Nullable
    @Override
    public String extractErrorMessage(@Nullable ResponseBody response) {
        String message;
        if (response != null) {
            try {
                // OkHttp's string() reads the whole body, and a ResponseBody can be read only
                // once. Later reads of this response get nothing.
                String body = response.string();
                Intrinsics.checkNotNullParameter(body, "test");
                // The body counts as JSON if it parses as an object or, failing that, as an array.
                boolean isJson = true;
                try {
                    new JSONObject(body);
                } catch (JSONException notObject) {
                    try {
                        new JSONArray(body);
                    } catch (JSONException notArray) {
                        isJson = false;
                    }
                }
                if (isJson) {
                    Object parsed = new JSONTokener(body).nextValue();
                    // {"detail":"No funds"} gives "No funds". {"code":1} has no detail, so the
                    // whole body is returned. An array such as [1,2] and plain text are also
                    // returned whole.
                    message = parsed instanceof JSONObject ? ((JSONObject) parsed).optString("detail", body) : body;
                } else {
                    message = body;
                }
                return message;
            } catch (JSONException | java.io.IOException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Posts an identical-transaction request: the base transaction fields plus reference and
     * action. onComplete receives the mapped result through enqueueCall.
     */
    @Override
    public void topUp(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull String reference, @NotNull String action, @NotNull Function1<? super kotlin.Result<TopupOMTransaction>, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(reference, "reference");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        // The inner TopupTransactionRequest gets null for its last two arguments. It is then
        // nested with reference and action, in that order.
        enqueueCall(this.topupCynoVoApi.postIdenticalTransaction(new IdenticalTransactionRequest(new TopupTransactionRequest(amount, currency, type, peer, null, null), reference, action)), (kotlin.jvm.functions.Function1) onComplete, (kotlin.jvm.functions.Function1) IdentityTransactionMapper.instance);
    }

    /**
     * Posts a plain TopupTransactionRequest with no reference or action, through postTransaction
     * instead of postIdenticalTransaction.
     */
    @Override
    public void topUpWithTracking(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull Function1<? super kotlin.Result<TopupOMTransaction>, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        enqueueCall(this.topupCynoVoApi.postTransaction(new TopupTransactionRequest(amount, currency, type, peer, null, null)), (kotlin.jvm.functions.Function1) onComplete, (kotlin.jvm.functions.Function1) PassthroughTransactionMapper.instance);
    }
}
