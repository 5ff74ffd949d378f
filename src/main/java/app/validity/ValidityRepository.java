/*
 * Loads the user's validity and reports it through a Kotlin Result callback. fetchValidity first
 * asks UserSession for the user, and once a user arrives it calls the optional ValidityProvider.
 * Only a successful result with a non-null expiry date is delivered as success, after its bundled
 * and expired flags are stored in ValidityPreferences. A missing provider, a null expiry date, a
 * failed provider result and the session's no-user callback each end in a failure delivered to
 * onComplete.
 */
package app.validity;

import app.core.PreferenceStore;
import app.care.JavaResults;
import app.core.ApiError;
import app.user.UserSession;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.user.User;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ValidityRepository implements ValidityLoader {

    /**
     * May be null, in which case fetchValidity fails each request once the user loads, without
     * calling any provider.
     */
    public final ValidityProvider validityProvider;
    public final ValidityPreferences validityPreferences;
    public final UserSession userService;

    public ValidityRepository(@Nullable ValidityProvider validityProvider, @NotNull ValidityPreferences validityPreferences, @NotNull UserSession userService) {
        Intrinsics.checkNotNullParameter(validityPreferences, "validityPreferences");
        Intrinsics.checkNotNullParameter(userService, "userService");
        this.validityProvider = validityProvider;
        this.validityPreferences = validityPreferences;
        this.userService = userService;
    }

    @Override
    public void fetchValidity(@NotNull final kotlin.jvm.functions.Function1<? super kotlin.Result<ValidityData>, kotlin.Unit> onComplete) {
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        // loadUser takes two callbacks: the first receives the User and drives the fetch, and the
        // second takes no argument and reports an unauthorized-user ApiError.
        this.userService.loadUser(
                new kotlin.jvm.functions.Function1<User, kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke(User user) {
                        Intrinsics.checkNotNullParameter(user, "it");
                        ValidityProvider validityProvider = ValidityRepository.this.validityProvider;
                        if (validityProvider != null) {
                            validityProvider.fetchValidity(new kotlin.jvm.functions.Function1<kotlin.Result<? extends ValidityData>, kotlin.Unit>() {
                                @Override
                                public kotlin.Unit invoke(kotlin.Result<? extends ValidityData> validityResult) {
                                    Object value = validityResult;
                                    // A failed Result is a failure; any other value is cast to
                                    // ValidityData.
                                    if (JavaResults.resultError(value) == null) {
                                        ValidityData validityData = (ValidityData) JavaResults.resultValue(value);
                                        // A successful result without an expiry date is still
                                        // treated as a failure, and nothing is written to
                                        // preferences.
                                        if (validityData.expiryDate != null) {
                                            PreferenceStore preferenceStore = ValidityRepository.this.validityPreferences;
                                            // The flags are stored under validity_isBundled and
                                            // validity_isExpired before onComplete gets the data;
                                            // the date and the remaining days are not stored here.
                                            preferenceStore.write("validity_isBundled", validityData.bundledNumber, Boolean.TYPE);
                                            ValidityRepository.this.validityPreferences.write("validity_isExpired", validityData.expired, Boolean.TYPE);
                                            JavaResults.deliverSuccess((kotlin.jvm.functions.Function1) onComplete, validityData);
                                        } else {
                                            kotlin.jvm.functions.Function1 callback = onComplete;
                                            // The failure message is the fixed text "failed".
                                            JavaResults.deliverFailure(callback, new Exception("failed"));
                                        }
                                    }
                                    // Independent of the branch above; a non-null throwable is
                                    // reported.
                                    Throwable th = JavaResults.resultError(value);
                                    // For a failed result, onComplete gets the provider's
                                    // throwable instead of the generic failed exception.
                                    if (th != null) {
                                        kotlin.jvm.functions.Function1 callback = onComplete;
                                        JavaResults.deliverFailure(callback, th);
                                    }
                                    return kotlin.Unit.INSTANCE;
                                }
                            });
                        } else {
                            // Without a provider, the request fails with the same generic
                            // exception used for a missing expiry date.
                            JavaResults.deliverFailure((kotlin.jvm.functions.Function1) onComplete, new Exception("failed"));
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                },
                new kotlin.jvm.functions.Function0<kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke() {
                        kotlin.jvm.functions.Function1 callback = onComplete;
                        // The error carries the error_unauthorized_user resource id and null as
                        // its second argument.
                        JavaResults.deliverFailure(callback, new ApiError(R.id.error_unauthorized_user, null));
                        return kotlin.Unit.INSTANCE;
                    }
                }
        );
    }

}
