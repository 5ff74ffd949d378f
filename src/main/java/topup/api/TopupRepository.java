/*
 * Implements the domain top-up repository over the TopUpApi HTTP client. Each operation builds one
 * call and hands it to the inherited enqueueCall with the caller's callback and IgnoreResult as
 * mapper, so callers learn only success or failure. extractErrorMessage overrides a
 * NetworkResultHandler method and turns an error body into text, preferring a JSON displayMessage
 * and falling back to the raw body.
 */
package topup.api;

import app.network.NetworkResultHandler;
import app.topup.api.TopUpApi;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TopupRepository extends NetworkResultHandler implements topup.domain.TopupRepository {
    @NotNull
    public final TopUpApi topupApi;

    @Override
    public void submitScratchCardTopup(@NotNull String language, @NotNull String myMsisdn, @NotNull String beneficiaryPhoneNumber,
            @NotNull String scratchCardNumber, @NotNull Function1<? super kotlin.Result<Unit>, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(myMsisdn, "myMsisdn");
        Intrinsics.checkNotNullParameter(beneficiaryPhoneNumber, "beneficiaryPhoneNumber");
        Intrinsics.checkNotNullParameter(scratchCardNumber, "scratchCardNumber");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        // The top-up kind is fixed to "scratchcard" and the card number goes in the following
        // argument. IgnoreResult returns Unit.INSTANCE for any result.
        this.<Unit, Unit>enqueueCall(this.topupApi.topUp(language, myMsisdn, beneficiaryPhoneNumber, "scratchcard", scratchCardNumber), (Function1) onComplete, IgnoreResult.INSTANCE);
    }

    /**
     * Unlike the scratch-card path, no parameter is null-checked here, and secretCode carries no
     * annotation, so a null code goes to transferCredit as is.
     */
    @Override
    public void submitCreditTransfer(@NotNull String language, @NotNull String myMsisdn, @NotNull String beneficiaryMsisdn,
            @NotNull String amount, String secretCode, @NotNull Function1<? super kotlin.Result<Unit>, Unit> onComplete) {
        this.<Unit, Unit>enqueueCall(this.topupApi.transferCredit(language, myMsisdn, beneficiaryMsisdn, amount, secretCode), (Function1) onComplete, IgnoreResult.INSTANCE);
    }

    // Returns the "displayMessage" of a JSON object body, otherwise the raw body text
    @Override
    @Nullable
    public String extractErrorMessage(@Nullable ResponseBody body) {
        // Any Throwable, including an IOException while reading the body, is rethrown unchanged
        // through sneakyThrow.
        try {
            String errorBodyText;
            if (body != null) {
                // Reading consumes the one-shot OkHttp body, so it cannot be read again
                // afterwards.
                errorBodyText = body.string();
            } else {
                errorBodyText = null;
            }
            if (errorBodyText != null) {
                Intrinsics.checkNotNullParameter(errorBodyText, "text");
                boolean isJsonObject = false;
                // Empty text skips parsing and comes back as the empty string.
                if (errorBodyText.length() != 0) {
                    try {
                        // Only a top-level object counts; an array, bare string or malformed text
                        // leaves the flag false and the raw text is returned.
                        if (new JSONTokener(errorBodyText).nextValue() instanceof JSONObject) {
                            isJsonObject = true;
                        }
                    } catch (JSONException ignored) {
                    }
                }
                // Example: {"displayMessage":"Card already used"} yields Card already used, while
                // {"code":12} comes back as the whole JSON text.
                if (isJsonObject && new JSONObject(errorBodyText).has("displayMessage")) {
                    errorBodyText = new JSONObject(errorBodyText).getString("displayMessage");
                }
            }
            return errorBodyText;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TopupRepository(@NotNull TopUpApi topupApi) {
        Intrinsics.checkNotNullParameter(topupApi, "topupApi");
        this.topupApi = topupApi;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast never fails
        // and the original exception propagates; the declared return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
