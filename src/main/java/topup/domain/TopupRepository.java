package topup.domain;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface TopupRepository {
    /**
     * onComplete receives a Result holding Unit on success, or the failure. The language is
     * forwarded as given.
     */
    void submitScratchCardTopup(@NotNull String language, @NotNull String myMsisdn, @NotNull String beneficiaryMsisdn,
                                @NotNull String scratchCardNumber, @NotNull Function1<? super Result<Unit>, Unit> onComplete);

    /** Transfers airtime credit to beneficiaryMsisdn; secretCode is the PIN, or null when none is asked. */
    void submitCreditTransfer(@NotNull String language, @NotNull String myMsisdn, @NotNull String beneficiaryMsisdn,
                              @NotNull String amount, String secretCode, @NotNull Function1<? super Result<Unit>, Unit> onComplete);
}
