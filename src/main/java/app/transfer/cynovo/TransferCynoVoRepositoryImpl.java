/*
 * Implements the transfer repository on top of a remote transfer API, the universe view model, the
 * contact store and an optional rich-card client. Each remote callback unpacks its Result. A
 * success is boxed again for the caller's onComplete. Fee, PIN and transfer failures are cast to
 * ApiError, may be logged to analytics, and are replaced by an ApiError that holds a resource id
 * from mapTransferError or the PIN label switch. Analytics and the rich-card client may be null,
 * and each use checks for that. selectAccount fills currentUser, and observeUpdates exposes it.
 */
package app.transfer.cynovo;

import shared.util.ResultUtils;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transfer.cynovo.domain.TransferOMFees;
import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction;
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;
import com.orange.omnis.universe.cynovo.domain.UserOMBalance;
import com.orange.omnis.universe.cynovo.domain.UserOMInfo;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;


import analytics.AnalyticsTracker;
import analytics.mobilemoney.AccountEvent;
import analytics.mobilemoney.BalanceStatus;
import analytics.mobilemoney.ClientStatus;
import analytics.mobilemoney.PinErrorEvent;
import analytics.mobilemoney.PinErrorType;
import analytics.mobilemoney.TransferErrorEvent;
import analytics.mobilemoney.TransferSuccessEvent;
import analytics.mobilemoney.TransferType;
import app.chat.message.RichMessageItem;
import app.contacts.repository.Contact;
import app.contacts.repository.ContactRepository;
import app.config.DashboardSettings;
import app.config.CynoVoFeaturesConfiguration;
import app.config.CynoVoAppConfiguration;
import app.core.ApiError;
import app.network.ExtensionsKt;
import app.cynovo.universe.client.CynoVoClient;
import app.cynovo.universe.client.UniverseSession;
import app.cynovo.viewmodel.CynoVoViewModel;

import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Result;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lifecycle.live.ObservableValue;

public final class TransferCynoVoRepositoryImpl implements TransferCynoVoRepository {
    public final ContactRepository contactService;
    /**
     * May be null; initialize and selectAccount then do nothing.
     */
    public final CynoVoClient richCardMessenger;
    public final CynoVoViewModel universeService;

    /**
     * Starts empty; only the subscription callback in selectAccount writes to it, through
     * setValueOnMain.
     */
    @NotNull
    public final ObservableValue<UniverseSession> currentUser;
    /**
     * May be null; each analytics event is skipped when it is.
     */
    public final AnalyticsTracker analytics;
    /**
     * Read by fetchBalance for the minimum remaining balance.
     */
    public final DashboardSettings omnisConfiguration;
    /**
     * Remote API used for fees and for both transfer calls.
     */
    public final TransferCynoVoRemote repository;

    public TransferCynoVoRepositoryImpl(@NotNull TransferCynoVoRemote transferCynoVoRepository,
                                             @NotNull CynoVoViewModel cynoVoUniverseService,
                                             @NotNull ContactRepository contactService,
                                             @NotNull DashboardSettings omnisConfiguration,
                                             @Nullable AnalyticsTracker analytics,
                                             @Nullable CynoVoClient richCardMessenger) {
        // Only the four required collaborators are checked; analytics and richCardMessenger may be
        // null.
        Intrinsics.checkNotNullParameter(transferCynoVoRepository, "transferCynoVoRepository");
        Intrinsics.checkNotNullParameter(cynoVoUniverseService, "cynoVoUniverseService");
        Intrinsics.checkNotNullParameter(contactService, "contactService");
        Intrinsics.checkNotNullParameter(omnisConfiguration, "omnisConfiguration");

        repository = transferCynoVoRepository;
        universeService = cynoVoUniverseService;

        this.contactService = contactService;
        this.omnisConfiguration = omnisConfiguration;
        this.analytics = analytics;
        this.richCardMessenger = richCardMessenger;
        // Each repository builds its own holder here, and every caller of observeUpdates gets this
        // same instance.
        currentUser = new ObservableValue<>();
    }

    /**
     * Asks the remote for fees and passes isCashout as its predictive flag. A failure logs a
     * TransferErrorEvent and delivers the mapped ApiError in place of the one the server sent.
     */
    @Override
    public void fetchFees(@NotNull final String amount, @NotNull final String currency, @NotNull final String type, @NotNull final String peer, boolean isCashout, @NotNull final Function1<? super Result<TransferOMFees>, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        repository.computeFees(amount, currency, type, peer, isCashout, new Function1<Result<? extends TransferOMFees>, Unit>() {
            @Override
            public Unit invoke(Result<? extends TransferOMFees> result) {
                // The success branch and the error branch both key off this one object.
                Object value = ResultUtils.value(result);
                if (!(value instanceof Result.Failure)) {
                    onComplete.invoke(ResultUtils.box((TransferOMFees) value));
                }
                Throwable error = ResultUtils.exceptionOrNull(value);
                if (error != null) {
                    // Assumes the remote fails only with ApiError; any other Throwable makes this
                    // cast throw ClassCastException inside the callback.
                    ApiError exception = (ApiError) error;
                    // A null message or label becomes the literal text "null", so the length
                    // checks below never see null.
                    String errMessage = exception.getMessage() == null ? "null" : exception.getMessage();
                    String errLabel = exception.getLabel() == null ? "null" : exception.getLabel();

                    if (analytics != null) {
                        // The event name is "fees_exception_" plus the label, e.g. "amount" gives
                        // "fees_exception_amount". An empty label, or a null label that is now
                        // "null", gives the name "null". An empty message is also sent as "null".
                        TransferErrorEvent event = new TransferErrorEvent(errLabel.length() > 0 && !Intrinsics.areEqual(errLabel, "null") ? ("fees_exception_" + errLabel) : "null", errMessage.length() > 0 ? errMessage : "null");
                        analytics.logEvent(event);
                    }

                    // The caller gets the mapped resource-id error; only analytics sees the raw
                    // label.
                    ResultUtils.deliver(TransferCynoVoRepositoryImpl.mapTransferError(TransferCynoVoRepositoryImpl.this, exception), onComplete);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns the view model's session LiveData directly, with no wrapping or mapping.
     */
    @NotNull
    @Override
    public LiveData<UserOMSession> observeSession() {
        return universeService.getSession();
    }

    /**
     * Starts the rich-card client with the user, message and card, and hands it
     * IgnoreErrorCallback, so start errors are dropped. Without a client it does nothing.
     */
    @Override
    public void initialize(@NotNull Context context, @NotNull UniverseSession user, @NotNull String message, @NotNull RichMessageItem richCard) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(richCard, "richCard");
        CynoVoClient richCardMessenger = this.richCardMessenger;
        if (richCardMessenger != null) {
            richCardMessenger.start(context, user, message, richCard, IgnoreErrorCallback.INSTANCE);
        }
    }

    /**
     * Hands onComplete to CynoVoConfigCallback, so configuration errors do not go through the
     * label mapping that the transfer calls apply.
     */
    @Override
    public void fetchConfiguration(@NotNull String unifiedTag, @NotNull Function1<? super Result<CynoVoConfiguration>, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(unifiedTag, "unifiedTag");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        universeService.fetchConfiguration(unifiedTag, new CynoVoConfigCallback(onComplete));
    }

    /**
     * Fetches user info for the secret code. A failure logs a PinErrorEvent and delivers a new
     * ApiError whose resource id depends on the error label.
     */
    @Override
    public void fetchUserInfo(@NotNull String secretCode, @NotNull final Function1<? super Result<UserOMInfo>, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(secretCode, "secretCode");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        universeService.fetchUserInfo("", secretCode, new Function1<Result<? extends UserOMInfo>, Unit>() {
            @Override
            public Unit invoke(Result<? extends UserOMInfo> result) {
                Object value = ResultUtils.value(result);
                // Kept for analytics when the label is null or matches no PinErrorType.
                PinErrorType pinErrorType = PinErrorType.UNKNOWN;

                if (!(value instanceof Result.Failure)) {
                    onComplete.invoke(ResultUtils.box((UserOMInfo) value));
                }
                Throwable error = ResultUtils.exceptionOrNull(value);
                if (error != null) {
                    // Same unchecked ApiError cast as in fetchFees.
                    ApiError apiError = (ApiError) error;
                    try {
                        String label = apiError.getLabel();
                        if (label != null) {
                            // Linear search for the PinErrorType whose label equals the error
                            // label. A miss throws NoSuchElementException, and the empty catch
                            // swallows it, so pinErrorType stays UNKNOWN.
                            PinErrorType[] values = PinErrorType.values();
                            int length = values.length;
                            int i = 0;
                            while (true) {
                                if (i >= length) {
                                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                                }
                                PinErrorType element = values[i];
                                if (Intrinsics.areEqual(element.label, label)) {
                                    pinErrorType = element;
                                    break;
                                }
                                i++;
                            }
                        }
                    } catch (Exception unused) {
                    }
                    if (analytics != null) {
                        // Logged with the string "transfer_om" before the error is delivered.
                        analytics.logEvent(new PinErrorEvent(pinErrorType, "transfer_om"));
                    }

                    // Maps the PIN authentication error label to its message
                    ApiError pinError;
                    String errorLabel = apiError.getLabel();
                    // Matching is exact, e.g. "expired" gives transfer_om_error_pin_auth_expired.
                    // A null label or a label outside the eight cases, such as "foo", gives the
                    // unknown PIN error.
                    if (errorLabel != null) {
                        switch (errorLabel) {
                            case "invalidLength":
                                pinError = new ApiError(R.id.transfer_om_error_pin_auth_invalidLength, null);
                                break;
                            case "expired":
                                pinError = new ApiError(R.id.transfer_om_error_pin_auth_expired, null);
                                break;
                            case "incorrectLastTry":
                                pinError = new ApiError(R.id.transfer_om_error_pin_auth_incorrectLastTry, null);
                                break;
                            case "incorrectBlocked":
                                pinError = new ApiError(R.id.transfer_om_error_pin_auth_incorrectBlocked, null);
                                break;
                            case "neverChanged":
                                pinError = new ApiError(R.id.transfer_om_error_pin_auth_neverChanged, null);
                                break;
                            case "incorrectTryAgain":
                                pinError = new ApiError(R.id.transfer_om_error_pin_auth_incorrectTryAgain, null);
                                break;
                            case "notNumeric":
                                pinError = new ApiError(R.id.transfer_om_error_pin_auth_notNumeric, null);
                                break;
                            case "missing":
                                pinError = new ApiError(R.id.transfer_om_error_pin_auth_missing, null);
                                break;
                            default :
                                pinError = new ApiError(R.id.transfer_om_error_pin_auth_unknown, null);
                        }
                    } else {
                        pinError = new ApiError(R.id.transfer_om_error_pin_auth_unknown, null);
                    }
                    // Only the newly built error reaches the caller; the original ApiError is not
                    // passed on.
                    ResultUtils.deliver(pinError, onComplete);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @NotNull
    @Override
    public LiveData<Contact> observeStatus(@NotNull String msisdn) {
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        // Looks up the contact for the MSISDN through the contact repository and returns its
        // LiveData.
        return contactService.getContact(msisdn);
    }

    /**
     * Returns the same holder on every call; it gets a value only once a selectAccount
     * subscription reports a session.
     */
    @NotNull
    @Override
    public ObservableValue<UniverseSession> observeUpdates() {
        return currentUser;
    }

    /**
     * Subscribes the rich-card client with a one-element array holding the beneficiary. Each
     * non-null session reported replaces currentUser. The callback ignores errors, and without a
     * client nothing happens.
     */
    @Override
    public void selectAccount(@NotNull String beneficiaryMsisdn) {
        Intrinsics.checkNotNullParameter(beneficiaryMsisdn, "beneficiaryMsisdn");
        CynoVoClient richCardMessenger = this.richCardMessenger;
        if (richCardMessenger != null) {
            richCardMessenger.subscribe(new String[]{beneficiaryMsisdn}, new Function2<UniverseSession, ApiError, Unit>() {
                @Override
                public Unit invoke(UniverseSession userSession, ApiError error) {
                    if (userSession != null) {
                        ExtensionsKt.setValueOnMain(currentUser, userSession);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Fetches the balance, passing false as the first argument, and grades it against a minimum
     * for analytics before handing it on.
     */
    @Override
    public void fetchBalance(@NotNull final Function1<? super Result<UserOMBalance>, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        universeService.fetchBalance(false, new Function1<Result<? extends UserOMBalance>, Unit>() {
            @Override
            public Unit invoke(Result<? extends UserOMBalance> result) {
                Object value = ResultUtils.value(result);
                if (!(value instanceof Result.Failure)) {
                    UserOMBalance balance = (UserOMBalance) value;

                    // Fallback of 100.0, used when the configuration, its features block or the
                    // configured value is missing.
                    double minimum = 100.0;
                    CynoVoAppConfiguration config = omnisConfiguration.getCynoVoConfiguration();
                    if (config != null) {
                        CynoVoFeaturesConfiguration oM = config.getCynoVoFeaturesConfiguration();
                        if (oM != null) {
                            Number minimumBalance = oM.getMinimumRemainingBalanceForOMTransfer();
                            if (minimumBalance != null) {
                                // intValue truncates, e.g. a configured 99.9 becomes 99.0, so a
                                // balance of 99.5 counts as SUFFICIENT.
                                minimum = minimumBalance.intValue();
                            }
                        }
                    }

                    if (analytics != null) {
                        // Only an amount strictly below the minimum is INSUFFICIENT; 100 against
                        // the default 100.0 is SUFFICIENT. Client status is AUTHORIZED because
                        // only successes reach this branch.
                        AccountEvent event = new AccountEvent(ClientStatus.AUTHORIZED, balance.getAmount() < minimum ? BalanceStatus.INSUFFICIENT : BalanceStatus.SUFFICIENT, "transfer_om");
                        analytics.logEvent(event);
                    }
                    // The balance goes to the caller unchanged; the minimum affects only
                    // analytics.
                    onComplete.invoke(ResultUtils.box(balance));
                }
                Throwable error = ResultUtils.exceptionOrNull(value);
                if (error != null) {
                    // Balance errors are forwarded without mapping or logging.
                    ResultUtils.deliver(error, onComplete);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Sends a follow-up transfer with a reference and an action. It logs no analytics, and a
     * failure is delivered as the mapped ApiError.
     */
    @Override
    public void transferIdentical(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull String reference, @NotNull String action, @NotNull final Function1<? super Result<TransferOMTransaction>, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(reference, "reference");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        repository.sendTransfer(amount, currency, type, peer, reference, action, new Function1<Result<? extends TransferOMTransaction>, Unit>() {
            @Override
            public Unit invoke(Result<? extends TransferOMTransaction> result) {
                Object value = ResultUtils.value(result);
                if (!(value instanceof Result.Failure)) {
                    onComplete.invoke(ResultUtils.box((TransferOMTransaction) value));
                }
                Throwable error = ResultUtils.exceptionOrNull(value);
                if (error != null) {
                    // This checked cast turns a failure that is not an ApiError into null, and
                    // mapTransferError maps null to the unknown transaction error.
                    ResultUtils.deliver(TransferCynoVoRepositoryImpl.mapTransferError(TransferCynoVoRepositoryImpl.this, (ApiError) (error instanceof ApiError ? error : null)), onComplete);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Requests a new transfer. A success may log a TransferSuccessEvent before onComplete runs; a
     * failure logs a TransferErrorEvent and delivers the mapped error.
     */
    @Override
    public void transfer(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull final Function1<? super Result<TransferOMTransaction>, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        repository.requestTransfer(amount, currency, type, peer, new Function1<Result<? extends TransferOMTransaction>, Unit>() {
            @Override
            public Unit invoke(Result<? extends TransferOMTransaction> result) {
                TransferType transferType;
                Object value = ResultUtils.value(result);
                if (!(value instanceof Result.Failure)) {
                    TransferOMTransaction transaction = (TransferOMTransaction) value;
                    if (analytics != null) {
                        // Used when no TransferType label equals the request's type string; the
                        // search then throws NoSuchElementException, and the catch below falls
                        // back to this value.
                        TransferType type2 = TransferType.TRANSFER;
                        try {
                            TransferType[] values = TransferType.values();
                            int length = values.length;
                            int i = 0;
                            while (true) {
                                if (i >= length) {
                                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                                }
                                TransferType element = values[i];
                                if (Intrinsics.areEqual(element.label, type)) {
                                    transferType = element;
                                    break;
                                }
                                i++;
                            }
                        } catch (Exception unused) {
                            transferType = type2;
                        }
                        // With analytics set, amount is read as a base-10 int, e.g. "500" gives
                        // 500. This runs before onComplete. An amount that is not an int skips the
                        // event.
                        try {
                            TransferSuccessEvent event = new TransferSuccessEvent(transferType, Integer.parseInt(amount));
                            analytics.logEvent(event);
                        } catch (NumberFormatException unused) {
                        }
                    }
                    onComplete.invoke(ResultUtils.box(transaction));
                }
                Throwable error = ResultUtils.exceptionOrNull(value);
                if (error != null) {
                    // Same unchecked ApiError cast as in fetchFees; any other Throwable throws
                    // ClassCastException here.
                    ApiError exception = (ApiError) error;
                    String errMessage = exception.getMessage() == null ? "null" : exception.getMessage();
                    String errLabel = exception.getLabel() == null ? "null" : exception.getLabel();

                    if (analytics != null) {
                        // Unlike fetchFees, a null label still gets the prefix and becomes
                        // "transaction_exception_null", e.g. "count" gives
                        // "transaction_exception_count". Only an empty label or message is sent as
                        // "null".
                        TransferErrorEvent event1 = new TransferErrorEvent(errLabel.length() > 0 ? ("transaction_exception_" + errLabel) : "null", errMessage.length() > 0 ? errMessage : "null");
                        analytics.logEvent(event1);
                    }
                    ResultUtils.deliver(TransferCynoVoRepositoryImpl.mapTransferError(TransferCynoVoRepositoryImpl.this, exception), onComplete);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Turns a server error label into an ApiError that holds a transfer_om resource id. A null
     * apiError, a null label and any unlisted label all give the unknown transaction error.
     */
    public static final ApiError mapTransferError(TransferCynoVoRepositoryImpl repository, ApiError apiError) {
        // Throws NullPointerException for a null repository; nothing else in the method uses the
        // instance.
        Objects.requireNonNull(repository);
        ApiError transaction;
        String str = null;
        if (apiError != null) {
            str = apiError.getLabel();
        }
        if (str != null) {
            // Labels match exactly and are case-sensitive, e.g. "amountDaily" gives
            // transfer_om_error_transaction_amountDaily, while "AmountDaily" falls to the default.
            switch (str) {
                // notFound and the barred and suspended labels map to transfer_om_error_user ids;
                // the other labels map to transfer_om_error_transaction ids.
                case "notFound":
                    transaction = new ApiError(R.id.transfer_om_error_user_notFound, null);
                    break;
                case "senderSameAsRecipient":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_senderSameAsRecipient, null);
                    break;
                case "barredAsRecipient":
                    transaction = new ApiError(R.id.transfer_om_error_user_barredAsRecipient, null);
                    break;
                case "barredAsSender":
                    transaction = new ApiError(R.id.transfer_om_error_user_barredAsSender, null);
                    break;
                case "barredAsBoth":
                    transaction = new ApiError(R.id.transfer_om_error_user_barredAsBoth, null);
                    break;
                case "suspendedRecipient":
                    transaction = new ApiError(R.id.transfer_om_error_user_suspendedRecipient, null);
                    break;
                case "suspended":
                    transaction = new ApiError(R.id.transfer_om_error_user_suspended, null);
                    break;
                case "thresholdRecipient":
                    // The label thresholdRecipient maps to the id named transaction_recipient.
                    transaction = new ApiError(R.id.transfer_om_error_transaction_recipient, null);
                    break;
                case "balanceInsufficient":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_balance_insufficient, null);
                    break;
                case "amount":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_amount, null);
                    break;
                case "amountTxnTooSmall":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_amountTxnTooSmall, null);
                    break;
                case "amountTxnTooBig":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_amountTxnTooBig, null);
                    break;
                case "count":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_count, null);
                    break;
                case "amountWeekly":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_amountWeekly, null);
                    break;
                case "amountMonthly":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_amountMonthly, null);
                    break;
                case "amountDaily":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_amountDaily, null);
                    break;
                case "countWeekly":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_countWeekly, null);
                    break;
                case "countMonthly":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_countMonthly, null);
                    break;
                case "countDaily":
                    transaction = new ApiError(R.id.transfer_om_error_transaction_countDaily, null);
                    break;
                default :
                    transaction = new ApiError(R.id.transfer_om_error_transaction_unknown, null);
            }
        } else {
            // Reached when apiError itself is null, as transferIdentical passes for non-ApiError
            // failures, or when its label is null.
            transaction = new ApiError(R.id.transfer_om_error_transaction_unknown, null);
        }
        return transaction;
    }
}
