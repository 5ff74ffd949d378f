package app.validity;

import app.core.PreferenceStore;
import app.dashboard.listeners.ErrorMapper;
import app.user.UserSession;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.user.User;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import z.u.c.i;

/**
 * Loads the user first, then asks the provider for validity, storing two flags before reporting
 * success.
 */
public final class ValidityRepository implements ValidityLoader {

    public final ValidityProvider validityProvider;
    public final ValidityPreferences validityPreferences;
    public final UserSession userService;

    public ValidityRepository(@Nullable ValidityProvider validityProvider, @NotNull ValidityPreferences validityPreferences, @NotNull UserSession userService) {
        i.f(validityPreferences, "validityPreferences");
        i.f(userService, "userService");
        this.validityProvider = validityProvider;
        this.validityPreferences = validityPreferences;
        this.userService = userService;
    }

    @Override
    public void fetchValidity(@NotNull final z.u.b.l<? super z.i<ValidityData>, z.n> onComplete) {
        i.f(onComplete, "onComplete");
        // The provider is contacted only from the first callback; the second reports
        // error_unauthorized_user instead.
        this.userService.loadUser(
                new z.u.b.l<User, z.n>() {
                    @Override
                    public z.n y(User user) {
                        i.f(user, "it");
                        ValidityProvider validityProvider = ValidityRepository.this.validityProvider;
                        if (validityProvider != null) {
                            validityProvider.fetchValidity(new z.u.b.l<z.i<? extends ValidityData>, z.n>() {
                                @Override
                                public z.n y(z.i<? extends ValidityData> validityResult) {
                                    Object value = validityResult.a_4;
                                    // A z.i.a value is a failure; any other value is cast to
                                    // ValidityData.
                                    if (!(value instanceof z.i.a)) {
                                        ValidityData validityData = (ValidityData) value;
                                        // A result without expiryDate counts as failure, and
                                        // neither flag is written to preferences.
                                        if (validityData.expiryDate != null) {
                                            PreferenceStore preferenceStore = ValidityRepository.this.validityPreferences;
                                            // Both flags are stored before onComplete runs, so the
                                            // callback sees them already saved.
                                            preferenceStore.write("validity_isBundled", validityData.bundledNumber, Boolean.TYPE);
                                            ValidityRepository.this.validityPreferences.write("validity_isExpired", validityData.expired, Boolean.TYPE);
                                            onComplete.y(new z.i<ValidityData>(validityData));
                                        } else {
                                            z.u.b.l callback = onComplete;
                                            // The failure message is the fixed text "failed";
                                            // ErrorMapper turns it into the reported failure.
                                            e.e.a.a.a.W(ErrorMapper.createFailure(new Exception("failed")), callback);
                                        }
                                    }
                                    // Independent of the branch above; a non-null throwable is
                                    // mapped through ErrorMapper and reported.
                                    Throwable th = z.i.a(value);
                                    if (th != null) {
                                        z.u.b.l callback = onComplete;
                                        e.e.a.a.a.W(ErrorMapper.createFailure(th), callback);
                                    }
                                    return z.n.a;
                                }
                            });
                        }
                        return z.n.a;
                    }
                },
                new z.u.b.a() {
                    @Override
                    public Object c() {
                        z.u.b.l callback = onComplete;
                        e.e.a.a.a.W(e.e.a.a.a.g0(R.id.error_unauthorized_user, null, 2), callback);
                        return z.n.a;
                    }
                }
        );
    }

}
