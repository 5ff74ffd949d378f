/*
 * Contract for top-up requests that report a TopupOMTransaction or a failure through onComplete
 * rather than a return value. TopupOMServiceImpl delegates to it and maps errors and logs
 * analytics around each call.
 */
package app.topup.cynovo.service;

import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TopupOMRepository {

    /**
     * Only this variant takes reference and action; topUpWithTracking sends just amount, currency,
     * type and peer.
     */
    void topUp(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull String reference, @NotNull String action, @NotNull Function1<? super Result<TopupOMTransaction>, Unit> onComplete);

    void topUpWithTracking(
            @NotNull String amount,
            @NotNull String currency,
            @NotNull String type,
            @NotNull String peer,
            @NotNull Function1<? super Result<TopupOMTransaction>, Unit> onComplete
    );
}
