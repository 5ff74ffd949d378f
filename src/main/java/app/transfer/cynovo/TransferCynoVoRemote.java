/*
 * Declares the remote operations behind a transfer: estimating fees, requesting a transfer, and
 * sending a follow-up that carries a reference and an action. Each one reports through a Result
 * callback rather than a return value. The repository turns those callbacks into the errors that
 * callers see.
 */
package app.transfer.cynovo;

import com.orange.omnis.transfer.cynovo.domain.TransferOMFees;
import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TransferCynoVoRemote {

    /**
     * The repository passes its isCashout flag as predictive.
     */
    void computeFees(@NotNull String amount, @NotNull String currency,
                     @NotNull String type, @NotNull String peer, boolean predictive,
                     @NotNull Function1<? super Result<TransferOMFees>, Unit> onComplete);

    void requestTransfer(@NotNull String amount, @NotNull String currency, @NotNull String type,
                         @NotNull String peer,
                         @NotNull Function1<? super Result<TransferOMTransaction>, Unit> onComplete);

    /**
     * transferIdentical calls this, passing reference and action through unchanged.
     */
    void sendTransfer(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull String reference, @NotNull String action, @NotNull Function1<? super Result<TransferOMTransaction>, Unit> onComplete);
}
