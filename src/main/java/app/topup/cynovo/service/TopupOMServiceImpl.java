/*
 * Wraps a top-up repository and the CynoVoViewModel so that callers get results with user-facing
 * error codes, and analytics events are logged along the way. Each method forwards its request,
 * then in its callback sends a success value to onComplete or routes a failure exception through
 * ResultUtils.deliver. Top-up failures are replaced by mapTopupError and user-info failures by
 * mapPinAuthError. fetchConfiguration caches each configuration in configurationData, and
 * fetchSession reads that cache to choose the tag for its follow-up configuration fetch.
 */
package app.topup.cynovo.service;

import shared.util.ResultUtils;

import analytics.AnalyticsTracker;
import analytics.common.PlanType;
import analytics.common.TopupType;
import analytics.topup.TopupErrorEvent;
import analytics.topup.TopupSuccessEvent;
import analytics.mobilemoney.AccountEvent;
import analytics.mobilemoney.BalanceStatus;
import analytics.mobilemoney.ClientStatus;
import analytics.mobilemoney.PinErrorEvent;
import analytics.mobilemoney.PinErrorType;

import app.config.DashboardSettings;
import app.config.CynoVoFeaturesConfiguration;
import app.config.CynoVoAppConfiguration;
import app.core.ApiError;
import app.cynovo.viewmodel.CynoVoViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;
import com.orange.omnis.universe.cynovo.domain.UserOMBalance;
import com.orange.omnis.universe.cynovo.domain.UserOMInfo;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;



import java.util.Objects;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.MutableLiveData;

public final class TopupOMServiceImpl implements TopupOMService {

    private final TopupOMRepository topupRepository;

    /**
     * View model that serves the user info, session, configuration and balance requests.
     */
    private final CynoVoViewModel universeService;

    /**
     * Source of the minimum-balance setting that fetchBalance compares against.
     */
    private final DashboardSettings omnisConfiguration;

    /**
     * Snapshot of the view model's consumption plan taken at construction. It may be null, and
     * later updates to the LiveData are not seen here.
     */
    private final ConsumptionPlan consumptionPlan;

    /**
     * Nullable; every analytics call is skipped when it is absent.
     */
    private final AnalyticsTracker tracker;
    /**
     * Holds the last successfully fetched configuration. It is written with postValue, so a read
     * made right after a fetch may not see the new value yet.
     */
    private final MutableLiveData<CynoVoConfiguration> configurationData;

    public TopupOMServiceImpl(@NotNull TopupOMRepository topupOMRepository, @NotNull CynoVoViewModel cynoVoUniverseService, @NotNull DashboardSettings omnisConfiguration, @Nullable AnalyticsTracker analyticsTracker) {
        this.topupRepository = topupOMRepository;
        this.universeService = cynoVoUniverseService;
        this.omnisConfiguration = omnisConfiguration;
        // getValue returns only the current value, which is null if the plan is not loaded yet. In
        // that case topUpWithTracking treats every peer as another account.
        this.consumptionPlan = cynoVoUniverseService.getConsumptionPlan().getValue();
        this.tracker = analyticsTracker;
        this.configurationData = new MutableLiveData<>();
    }

    @Override
    public void topUp(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull String reference, @NotNull String action, @NotNull Function1<? super Result<TopupOMTransaction>, Unit> onComplete) {
        topupRepository.topUp(amount, currency, type, peer, reference, action, result -> {
            if (!(ResultUtils.value(result) instanceof Result.Failure)) {
                TopupOMTransaction topupOMTransaction = (TopupOMTransaction) ResultUtils.value(result);

                onComplete.invoke(ResultUtils.box(topupOMTransaction));
            }

            // For a success this is null, so the failure block below is skipped.
            Throwable exception = ResultUtils.value(result) instanceof Result.Failure ? ((Result.Failure) ResultUtils.value(result)).exception : null;
            if (exception != null) {
                // A non-ApiError exception is passed to the mapper as null and becomes the
                // unknown-transaction error; the caller never sees the original exception.
                ResultUtils.deliver(mapTopupError(exception instanceof ApiError ? (ApiError) exception : null), onComplete);
            }

            return Unit.INSTANCE;
        });
    }

    @Override
    public void topUpWithTracking(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull Function1<? super Result<TopupOMTransaction>, Unit> onComplete) {
        topupRepository.topUpWithTracking(amount, currency, type, peer, result -> {
            // The literal string "null", not a null reference, is the placeholder sent to
            // analytics when a value is unavailable.
            String accountName = "null";
            String message = "null";
            String label = "null";
            // The same source tag is used by the success and error events here, and by the PIN and
            // account events elsewhere in this class.
            String sourceOfTopup = "topup_om";

            PlanType planType = PlanType.OTHER;
            ConsumptionPlan consumptionPlan = TopupOMServiceImpl.this.consumptionPlan;
            // A peer equal to the plan's getMsisdn value counts as MYACCOUNT. A different peer, or
            // no plan, gives OTHERACCOUNT.
            TopupType topupType = Objects.equals(consumptionPlan != null ? consumptionPlan.getMsisdn() : null, peer) ?
                    TopupType.MYACCOUNT : TopupType.OTHERACCOUNT;

            if (!(ResultUtils.value(result) instanceof Result.Failure)) {
                TopupOMTransaction topupOMTransaction = (TopupOMTransaction) ResultUtils.value(result);

                if (consumptionPlan != null) {
                    accountName = consumptionPlan.getName();
                    // Falls back to OTHER when the plan type has no matching analytics value
                    try {
                        // Matches PlanType constants by exact name. Any exception, for example
                        // from a null plan type, is swallowed and leaves planType as it was.
                        PlanType[] planTypes = PlanType.values();
                        for (PlanType planTypeValue : planTypes) {
                            if (planTypeValue.name().equals(consumptionPlan.getType().name())) {
                                planType = planTypeValue;
                                break;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                if (tracker != null) {
                    // An empty account name falls back to label, which is still "null" on this
                    // path. An amount that is not a whole-number string, for example "5.00",
                    // skips the event.
                    try {
                        tracker.logEvent(new TopupSuccessEvent(topupType, sourceOfTopup, accountName.length() > 0 ? accountName : label, planType, Integer.parseInt(amount), "null"));
                    } catch (NumberFormatException unused) {
                    }
                }

                // The caller is notified after logging, and also when the event was skipped.
                onComplete.invoke(ResultUtils.box(topupOMTransaction));
            }

            Throwable exception = ResultUtils.value(result) instanceof Result.Failure ? ((Result.Failure) ResultUtils.value(result)).exception : null;
            if (exception != null) {
                ApiError error = exception instanceof ApiError ? (ApiError) exception : null;
                // Without an ApiError, or when the error lacks a message or label, both stay
                // "null". For example, any non-ApiError exception logs message "null" and label
                // "null", and is delivered as the unknown-transaction error.
                message = error != null && error.getMessage() != null ? error.getMessage() : "null";
                label = error != null && error.getLabel() != null ? error.getLabel() : "null";
                if (tracker != null) {
                    // Empty strings are also replaced by "null", so the event never carries an
                    // empty field.
                    tracker.logEvent(new TopupErrorEvent(topupType, sourceOfTopup, message.length() > 0 ? message : "null", label.length() > 0 ? label : "null"));
                }

                // Mapping happens after logging, so the event records the server's raw label while
                // the callback receives a resource-id error.
                ResultUtils.deliver(mapTopupError(error), onComplete);
            }

            return Unit.INSTANCE;
        });
    }

    @Override
    public void fetchUserInfo(@NotNull String secretCode, @NotNull Function1<? super Result<UserOMInfo>, Unit> onComplete) {
        universeService.fetchUserInfo("", secretCode, result -> {
            // Stays UNKNOWN when the failure is not an ApiError, has no label, or no PinErrorType
            // label equals it.
            PinErrorType pinErrorType = PinErrorType.UNKNOWN;

            if (!(ResultUtils.value(result) instanceof Result.Failure)) {
                UserOMInfo userOMInfo = (UserOMInfo) ResultUtils.value(result);

                onComplete.invoke(ResultUtils.box(userOMInfo));
            }

            Throwable exception = ResultUtils.value(result) instanceof Result.Failure ? ((Result.Failure) ResultUtils.value(result)).exception : null;
            if (exception != null) {
                ApiError error = exception instanceof ApiError ? (ApiError) exception : null;

                try {
                    if (error != null && error.getLabel() != null) {
                        PinErrorType[] pinErrorTypes = PinErrorType.values();
                        for (PinErrorType type : pinErrorTypes) {
                            // Matches on each constant's label field, not on its name as the
                            // plan-type lookup does.
                            if (Objects.equals(type.label, error.getLabel())) {
                                pinErrorType = type;
                                break;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }

                if (tracker != null) {
                    // Logged for every failure, including those left as UNKNOWN.
                    tracker.logEvent(new PinErrorEvent(pinErrorType, "topup_om"));
                }

                // The caller receives the mapped ApiError, never the original exception.
                ResultUtils.deliver(mapPinAuthError(error), onComplete);
            }

            return Unit.INSTANCE;
        });
    }

    @Override
    public void fetchSession(@NotNull Function1<? super Result<UserOMSession>, Unit> onComplete) {
        // The session request is started first. The configuration fetch below does not wait for
        // it, and its result is dropped by the ignore callbacks, so its only effect is to refresh
        // configurationData.
        universeService.fetchSession(new SessionCallback(onComplete));

        // A cached configuration with a unified tag has that tag reused; otherwise an empty tag is
        // sent. For example, cached tag "abc" leads to fetchConfiguration("abc", IGNORE_RESULT),
        // and no cache yet leads to fetchConfiguration("", IGNORE_RESULT_EMPTY).
        CynoVoConfiguration configuration = configurationData.getValue();
        String unifiedTag = null;
        if ((configuration != null ? configuration.getUnifiedTag() : null) != null) {
            CynoVoConfiguration currentConfiguration = configurationData.getValue();
            if (currentConfiguration != null) {
                unifiedTag = currentConfiguration.getUnifiedTag();
            }
            // The tag comes from a second read of configurationData; requireNonNull throws
            // NullPointerException if that read yields no tag.
            Objects.requireNonNull(unifiedTag);
            fetchConfiguration(unifiedTag, IgnoreResultCallback.IGNORE_RESULT);
        } else {
            fetchConfiguration("", IgnoreResultCallback.IGNORE_RESULT_EMPTY);
        }
    }

    @Override
    public void fetchConfiguration(@NotNull String unifiedTag, @NotNull Function1<? super Result<CynoVoConfiguration>, Unit> onComplete) {
        universeService.fetchConfiguration(unifiedTag, result -> {
            if (!(ResultUtils.value(result) instanceof Result.Failure)) {
                CynoVoConfiguration configuration = (CynoVoConfiguration) ResultUtils.value(result);

                // Posted before the caller is notified, so later fetchSession calls can reuse its
                // unified tag.
                configurationData.postValue(configuration);

                onComplete.invoke(ResultUtils.box(configuration));
            }

            Throwable exception = ResultUtils.value(result) instanceof Result.Failure ? ((Result.Failure) ResultUtils.value(result)).exception : null;
            if (exception != null) {
                // Configuration failures are passed on unmapped, unlike top-up and PIN failures.
                ResultUtils.deliver(exception, onComplete);
            }

            return Unit.INSTANCE;
        });
    }

    @Override
    public void fetchBalance(@NotNull String secretCode, @NotNull Function1<? super Result<UserOMBalance>, Unit> onComplete) {
        universeService.fetchBalance(false, result -> {
            if (!(ResultUtils.value(result) instanceof Result.Failure)) {
                UserOMBalance userOMBalance = (UserOMBalance) ResultUtils.value(result);

                // Defaults to 100 when the app configuration or the feature value is missing. A
                // configured value goes through intValue, so any fractional part is dropped.
                double balanceForTopup = 100;
                CynoVoAppConfiguration configuration = omnisConfiguration.getCynoVoConfiguration();
                if (configuration != null) {
                    CynoVoFeaturesConfiguration features = configuration.getCynoVoFeaturesConfiguration();
                    if (features != null && features.getMinimumRemainingBalanceForOMTopup() != null) {
                        balanceForTopup = features.getMinimumRemainingBalanceForOMTopup().intValue();
                    }
                }

                if (tracker != null) {
                    // ClientStatus is always AUTHORIZED because this runs only on success. The
                    // check is strict: with threshold 100, an amount of 100 is SUFFICIENT and 99.5
                    // is INSUFFICIENT.
                    tracker.logEvent(new AccountEvent(ClientStatus.AUTHORIZED,
                            (userOMBalance.getAmount() < balanceForTopup) ? BalanceStatus.INSUFFICIENT : BalanceStatus.SUFFICIENT, "topup_om"
                    ));
                }

                // The balance reaches the caller whatever its status; the status only affects
                // analytics.
                onComplete.invoke(ResultUtils.box(userOMBalance));
            }

            Throwable exception = ResultUtils.value(result) instanceof Result.Failure ? ((Result.Failure) ResultUtils.value(result)).exception : null;
            if (exception != null) {
                // Balance failures are delivered unmapped and log no event.
                ResultUtils.deliver(exception, onComplete);
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * Maps a failure label to an ApiError carrying a topup_om resource id and null. A null error,
     * null label or unlisted label gives the unknown-transaction id. Matching is case-sensitive,
     * so "amountDaily" maps but "AmountDaily" falls through to unknown.
     */
    private static ApiError mapTopupError(ApiError apiError) {
        String label = apiError != null ? apiError.getLabel() : null;
        if (label != null) {
            switch (label) {
                case "amount":
                    return new ApiError(R.id.topup_om_error_transaction_amount, null);

                case "amountTxnTooSmall":
                    return new ApiError(R.id.topup_om_error_transaction_amountTxnTooSmall, null);

                case "amountTxnTooBig":
                    return new ApiError(R.id.topup_om_error_transaction_amountTxnTooBig, null);

                case "amountDaily":
                    return new ApiError(R.id.topup_om_error_transaction_amountDaily, null);

                case "amountWeekly":
                    return new ApiError(R.id.topup_om_error_transaction_amountWeekly, null);

                case "amountMonthly":
                    return new ApiError(R.id.topup_om_error_transaction_amountMonthly, null);

                case "count":
                    return new ApiError(R.id.topup_om_error_transaction_count, null);

                case "countDaily":
                    return new ApiError(R.id.topup_om_error_transaction_countDaily, null);

                case "countWeekly":
                    return new ApiError(R.id.topup_om_error_transaction_countWeekly, null);

                case "countMonthly":
                    return new ApiError(R.id.topup_om_error_transaction_countMonthly, null);

                case "balanceInsufficient":
                    return new ApiError(R.id.topup_om_error_transaction_balance_insufficient, null);

                case "thresholdRecipient":
                    return new ApiError(R.id.topup_om_error_transaction_recipient, null);

                case "notFound":
                    return new ApiError(R.id.topup_om_error_user_notFound, null);

                case "suspended":
                    return new ApiError(R.id.topup_om_error_user_suspended, null);

                case "barredAsSender":
                    return new ApiError(R.id.topup_om_error_user_barredAsSender, null);

                case "barredAsRecipient":
                    return new ApiError(R.id.topup_om_error_user_barredAsRecipient, null);

                case "suspendedRecipient":
                    return new ApiError(R.id.topup_om_error_user_suspendedRecipient, null);

                case "barredAsBoth":
                    return new ApiError(R.id.topup_om_error_user_barredAsBoth, null);

                default:
                    break;
            }
        }
        return new ApiError(R.id.topup_om_error_transaction_unknown, null);
    }

    /**
     * Applies the same scheme to PIN-authentication labels, with the pin_auth unknown id as the
     * fallback.
     */
    private static ApiError mapPinAuthError(ApiError apiError) {
        String label = apiError != null ? apiError.getLabel() : null;
        if (label != null) {
            switch (label) {
                case "missing":
                    return new ApiError(R.id.topup_om_error_pin_auth_missing, null);

                case "notNumeric":
                    return new ApiError(R.id.topup_om_error_pin_auth_notNumeric, null);

                case "incorrectTryAgain":
                    return new ApiError(R.id.topup_om_error_pin_auth_incorrectTryAgain, null);

                case "neverChanged":
                    return new ApiError(R.id.topup_om_error_pin_auth_neverChanged, null);

                case "incorrectBlocked":
                    return new ApiError(R.id.topup_om_error_pin_auth_incorrectBlocked, null);

                case "incorrectLastTry":
                    return new ApiError(R.id.topup_om_error_pin_auth_incorrectLastTry, null);

                case "expired":
                    return new ApiError(R.id.topup_om_error_pin_auth_expired, null);

                case "invalidLength":
                    return new ApiError(R.id.topup_om_error_pin_auth_invalidLength, null);

                default:
                    break;
            }
        }
        return new ApiError(R.id.topup_om_error_pin_auth_unknown, null);
    }

}
