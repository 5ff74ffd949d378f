/*
 * Declares the top-up operations a caller needs: reading the preferred language and prepaid
 * status, loading the user's plan, and submitting a scratch-card top-up. Each asynchronous result
 * is delivered through a callback.
 */
package topup.domain;

import com.orange.omnis.domain.user.Plan;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface TopupService {
    @NotNull
    String getPreferredLanguage();
    boolean isPrepaid();
    void loadPlan(@NotNull Function1<? super Result<? extends Plan>, Unit> onComplete);
    void submitScratchCardTopup(@NotNull String myMsisdn, @NotNull String beneficiaryMsisdn, @NotNull String scratchCardNumber, @NotNull Function1<? super Result<Unit>, Unit> onComplete);
}
