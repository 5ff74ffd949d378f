/*
 * Declares a transfer data layer: operations that report through a callback taking a kotlin
 * Result, plus LiveData streams for the session, per-order status and session updates. Callers
 * pass a Function1 and read the value or the failure from the Result, not from a return value.
 * Each transfer and fee method takes amount, currency, type and peer as strings.
 */
package app.transfer.cynovo;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.chat.message.RichMessageItem;
import app.contacts.repository.Contact;
import app.cynovo.universe.client.UniverseSession;

import com.orange.omnis.transfer.cynovo.domain.TransferOMFees;
import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction;
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;
import com.orange.omnis.universe.cynovo.domain.UserOMBalance;
import com.orange.omnis.universe.cynovo.domain.UserOMInfo;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

public interface TransferCynoVoRepository {

    /**
     * Takes the four transfer values plus reference and action, the same parameters as
     * TransferCynoVoRemote.sendTransfer.
     */
    void transferIdentical(@NotNull String amount,
                           @NotNull String currency,
                           @NotNull String type,
                           @NotNull String peer,
                           @NotNull String reference,
                           @NotNull String action,
                           @NotNull Function1<? super Result<TransferOMTransaction>, Unit> onComplete);

    /**
     * Same four transfer values and callback as TransferCynoVoRemote.requestTransfer, without the
     * reference and action that transferIdentical adds.
     */
    void transfer(@NotNull String amount,
                  @NotNull String currency,
                  @NotNull String type,
                  @NotNull String peer,
                  @NotNull Function1<? super Result<TransferOMTransaction>, Unit> onComplete);

    /**
     * fetchConfiguration and fetchUserInfo each take one key string and deliver a single Result to
     * onComplete.
     */
    void fetchConfiguration(@NotNull String identifier,
                            @NotNull Function1<? super Result<CynoVoConfiguration>, Unit> onComplete);

    void fetchUserInfo(@NotNull String msisdn,
                       @NotNull Function1<? super Result<UserOMInfo>, Unit> onComplete);

    /**
     * Takes the four transfer values plus cashoutFeesIncluded, the same parameters as
     * TransferCynoVoRemote.computeFees.
     */
    void fetchFees(@NotNull String amount,
                   @NotNull String currency,
                   @NotNull String type,
                   @NotNull String peer,
                   boolean cashoutFeesIncluded,
                   @NotNull Function1<? super Result<TransferOMFees>, Unit> onComplete);

    @NotNull
    LiveData<UserOMSession> observeSession();

    @NotNull
    LiveData<Contact> observeStatus(@NotNull String orderNumber);

    /**
     * Unlike the other observers this returns MutableLiveData, so any holder of it can also set
     * the UniverseSession value.
     */
    @NotNull
    MutableLiveData<UniverseSession> observeUpdates();

    void selectAccount(@NotNull String accountId);

    /**
     * Receives the Android Context, the current UniverseSession, a payment id and the chat message
     * item together; the interface itself fixes no order between this and the other methods.
     */
    void initialize(@NotNull Context context,
                    @NotNull UniverseSession universeSession,
                    @NotNull String paymentId,
                    @NotNull RichMessageItem richMessageItem);

    /**
     * Despite its name, onSuccess takes a Result, which can hold a failure as well as a
     * UserOMBalance.
     */
    void fetchBalance(@NotNull Function1<? super Result<UserOMBalance>, Unit> onSuccess);

}
