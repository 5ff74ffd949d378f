/*
 * Operations used by the top-up flow: two top-up requests, user info and balance lookups that take
 * a secret code, and session and configuration fetches. Every outcome comes back through an
 * onComplete callback taking a kotlin Result. In TopupOMServiceImpl, fetchSession also starts a
 * configuration fetch. Top-up and PIN failures reach the callback as mapped ApiError values
 * instead of the raw exception.
 */
package app.topup.cynovo.service;

import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction;
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;
import com.orange.omnis.universe.cynovo.domain.UserOMBalance;
import com.orange.omnis.universe.cynovo.domain.UserOMInfo;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TopupOMService {

    /**
     * reference and action are only accepted here, not by topUpWithTracking.
     */
    void topUp(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull String reference, @NotNull String action, @NotNull Function1<? super Result<TopupOMTransaction>, Unit> onComplete);

    void topUpWithTracking(
            @NotNull String amount,
            @NotNull String currency,
            @NotNull String type,
            @NotNull String peer,
            @NotNull Function1<? super Result<TopupOMTransaction>, Unit> onComplete
    );

    void fetchUserInfo(@NotNull String secretCode, @NotNull Function1<? super Result<UserOMInfo>, Unit> onComplete);

    void fetchConfiguration(@NotNull String unifiedTag, @NotNull Function1<? super Result<CynoVoConfiguration>, Unit> onComplete);

    void fetchSession(@NotNull Function1<? super Result<UserOMSession>, Unit> onComplete);

    void fetchBalance(@NotNull String secretCode, @NotNull Function1<? super Result<UserOMBalance>, Unit> onComplete);
}
