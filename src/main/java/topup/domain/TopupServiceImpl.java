/*
 * Implements the top-up service from a plan source, a top-up repository, the user session and an
 * optional analytics tracker. loadPlan observes the plans once, stores the first plan in planState
 * and hands it to the caller. isPrepaid and the scratch-card success event read that stored plan,
 * so they see no plan until a load has succeeded. submitScratchCardTopup sends the request with
 * the upper-cased preferred language. On completion it logs a success or error event, records any
 * API error in errorState and forwards the outcome to the caller's callback.
 */
package topup.domain;

import com.orange.omnis.domain.user.Plan;

import analytics.AnalyticsTracker;
import analytics.common.PlanType;
import analytics.common.TopupType;
import analytics.topup.TopupErrorEvent;
import analytics.topup.TopupSuccessEvent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.care.plans.model.CareService;
import app.core.ApiError;
import app.network.ExtensionsKt;
import app.user.UserSession;

import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import shared.util.ResultUtils;

public final class TopupServiceImpl implements TopupService {
    public final CareService careService;
    public final TopupRepository topupRepository;

    /**
     * Holds the last plan stored by a successful loadPlan; it stays empty until one succeeds, and
     * isPrepaid and the success analytics read it.
     */
    public final MutableLiveData<Plan> planState;
    /**
     * Receives the API error of a failed scratch-card top-up; nothing in this class clears it.
     */
    public final MutableLiveData<ApiError> errorState;
    public final UserSession userService;
    /**
     * May be null, in which case every analytics event below is skipped.
     */
    public final AnalyticsTracker analytics;

    /**
     * One-shot observer for the plans LiveData: it detaches on its first emission and turns that
     * emission into a single result for onComplete.
     */
    public final class PlanLoadCallback implements Observer {
        public final Function1<Result<? extends Plan>, Unit> onComplete;
        /**
         * Set by loadPlan before the observer is registered, so onChanged can remove itself; if
         * left null the observer would stay attached.
         */
        private LiveData source;

        public PlanLoadCallback(@NotNull Function1<? super Result<? extends Plan>, Unit> onComplete) {
            Intrinsics.checkNotNullParameter(onComplete, "onComplete");
            this.onComplete = (Function1<Result<? extends Plan>, Unit>) (Function1) onComplete;
        }

        @Override
        public void onChanged(Object value) {
            Plan plan;
            // Removing the observer first means later plan emissions never call onComplete a
            // second time.
            if (this.source != null) {
                this.source.removeObserver(this);
            }
            List<Plan> plans = (List) value;
            if (plans != null) {
                plan = CollectionsKt.firstOrNull(plans);
            } else {
                plan = null;
            }
            // A null or empty list ends here with the not-found error result, and planState keeps
            // its previous value.
            if (plan == null) {
                ResultUtils.deliver(ResultUtils.errorResult(com.orange.myorange.ocd.R.id.error_object_not_found, null, 2), (Function1) this.onComplete);
                return;
            }
            // planState is updated before the caller hears of success, so isPrepaid already sees
            // the new plan inside onComplete.
            ExtensionsKt.setValueOnMain(TopupServiceImpl.this.planState, plan);
            this.onComplete.invoke(ResultUtils.box(plan));
        }
    }

    @Override
    public boolean isPrepaid() {
        Plan value = this.planState.getValue();
        Plan.PlanType type = value != null ? value.getType() : null;
        // HYBRID counts as prepaid too; with no plan loaded the type is null and the result is
        // false.
        return type == Plan.PlanType.PREPAID || type == Plan.PlanType.HYBRID;
    }

    @Override
    public void loadPlan(@NotNull Function1<? super Result<? extends Plan>, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        // observeForever has no lifecycle owner, so the callback removes itself on the first plans
        // emission it receives.
        LiveData plans = this.careService.observePlans();
        PlanLoadCallback callback = new PlanLoadCallback(onComplete);
        // The source must be set before observeForever, because a LiveData that already holds a
        // value calls onChanged during registration, and the callback needs source to detach.
        callback.source = plans;
        plans.observeForever(callback);
    }

    @Override
    public void submitScratchCardTopup(@NotNull String myMsisdn, @NotNull String beneficiaryMsisdn,
            @NotNull String scratchCardNumber, @NotNull Function1<? super Result<Unit>, Unit> onComplete) {

        Intrinsics.checkNotNullParameter(myMsisdn, "myMsisdn");
        Intrinsics.checkNotNullParameter(beneficiaryMsisdn, "beneficiaryMsisdn");
        Intrinsics.checkNotNullParameter(scratchCardNumber, "scratchCardNumber");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");

        // Completion handler for the repository call; it captures the msisdns, card number and
        // caller callback and runs either the success branch or the failure branch for each
        // result.
        final class ScratchCardCallback extends Lambda<Unit> implements Function1<Result<? extends Unit>, Unit> {

            ScratchCardCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Result<? extends Unit> result) {
                Unit unit = Unit.INSTANCE;
                Object obj = ResultUtils.value(result);
                TopupType myAccount = TopupType.MYACCOUNT;
                TopupType otherAccount = TopupType.OTHERACCOUNT;
                PlanType planType = PlanType.OTHER;
                // On success it resolves a plan name and analytics plan type from planState, logs
                // the success event, then reports Unit to the caller.
                if (!(obj instanceof Result.Failure)) {
                    Plan plan = planState.getValue();
                    // The literal text null is reported when no plan has been loaded, and also
                    // when the plan name is empty.
                    String planName = "null";
                    if (plan != null) {
                        planName = plan.getName();
                        // Looks up the analytics PlanType whose name equals the plan type's name;
                        // if none matches before index 14 the thrown NoSuchElementException is
                        // caught, and any other exception here, such as a null plan type, is
                        // caught too, leaving planType at OTHER.
                        try {
                            PlanType[] planTypes = PlanType.values();
                            int index = 0;
                            while (true) {
                                if (index >= 14) {
                                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                                }
                                PlanType candidate = planTypes[index];
                                if (Intrinsics.areEqual(candidate.name(), plan.getType().name())) {
                                    planType = candidate;
                                    break;
                                }
                                index++;
                            }
                        } catch (Exception unused) {
                        }
                    }
                    AnalyticsTracker analytics = TopupServiceImpl.this.analytics;
                    if (analytics != null) {
                        // MYACCOUNT when the beneficiary is the user's own number, otherwise
                        // OTHERACCOUNT.
                        analytics.logEvent(new TopupSuccessEvent(Intrinsics.areEqual(myMsisdn, beneficiaryMsisdn) ? myAccount : otherAccount, "topupscratchcard", planName.length() > 0 ? planName : "null", planType, null, scratchCardNumber));
                    }
                    onComplete.invoke(ResultUtils.box(unit));
                }
                // On success exceptionOrNull is null, so only one of the two branches runs per
                // result.
                Throwable exceptionOrNull = ResultUtils.exceptionOrNull(obj);
                if (exceptionOrNull != null) {
                    // Publishes the failure's API error, if it carries one, to errorState before
                    // the caller is notified.
                    ExtensionsKt.setValueOnMain(TopupServiceImpl.this.errorState,
                            ResultUtils.errorOrNull(obj));
                    AnalyticsTracker analytics2 = TopupServiceImpl.this.analytics;
                    if (analytics2 != null) {
                        analytics2.logEvent(new TopupErrorEvent(Intrinsics.areEqual(myMsisdn, beneficiaryMsisdn) ? myAccount : otherAccount, "topupscratchcard", "null", "null"));
                    }
                    // Delivers the original throwable to the caller as a failed result.
                    ResultUtils.deliver(exceptionOrNull, onComplete);
                }

                return unit;
            }
        }

        // The language is read from the session at call time, not cached.
        topupRepository.submitScratchCardTopup(getPreferredLanguage(), myMsisdn,
                beneficiaryMsisdn, scratchCardNumber, (Function1<? super Result<Unit>, Unit>) new ScratchCardCallback());
    }

    @Override
    @NotNull
    public String getPreferredLanguage() {
        // Falls back to the device default locale when the session has no preferred locale yet.
        Locale localeValue = userService.getPreferredLocaleLiveData().getValue();
        if (localeValue == null) {
            localeValue = Locale.getDefault();
        }
        Intrinsics.checkNotNullExpressionValue(localeValue, "userService.preferredLan\u2026e { Locale.getDefault() }");
        String preferredLanguage = localeValue.getLanguage();
        Intrinsics.checkNotNullExpressionValue(preferredLanguage, "userService.preferredLan\u2026e.getDefault() }.language");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
        // Upper-cases with Locale.ROOT so the result does not depend on the device locale's casing
        // rules; for example a locale fr_FR gives language fr and returns FR.
        String upperCase = preferredLanguage.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
        return upperCase;
    }

    public TopupServiceImpl(@NotNull CareService careService,
                              @NotNull TopupRepository topupRepository,
                              @NotNull UserSession userService,
                              @Nullable AnalyticsTracker analytics) {
        // analytics is not checked here because it may be null.
        Intrinsics.checkNotNullParameter(careService, "careService");
        Intrinsics.checkNotNullParameter(topupRepository, "topupRepository");
        Intrinsics.checkNotNullParameter(userService, "userService");
        this.careService = careService;
        this.topupRepository = topupRepository;
        this.userService = userService;
        this.analytics = analytics;
        this.planState = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
    }
}
