package app.dashboard.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.auth.flow.AuthenticationState;
import app.care.plans.model.CareService;
import app.config.DashboardSettings;
import app.core.ApiError;
import app.core.ConnectivityChecker;
import app.cynovo.data.CynoVoHttpClient;
import app.cynovo.data.CynoVoUniverseImpl;
import app.cynovo.data.SessionInterceptor;
import app.cynovo.viewmodel.CynoVoRepository;
import app.cynovo.viewmodel.CynoVoViewModelImpl;
import app.http.ApiHttpClientConfig;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import cynovo.api.CynoVoApi;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.DKodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.util.ResultUtils;
import standin.StandInServers;

/**
 * Wallet PIN sign-in: the PIN typed on the session's scrambled keypad is checked by
 * the card's view model against the wallet API; a wrong PIN comes back as "try again", the right one
 * gives the user's info.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPinCheckTest {
    private CynoVoViewModel viewModel;
    /**
     * Session fetched in setUp; its pinPadLayout decides what typedOnKeypad returns.
     */
    private UserOMSession session;

    @Before
    public void setUp() throws Exception {
        String base = StandInServers.start();
        StandInServers.reset();
        Application app = RuntimeEnvironment.getApplication();
        // DashboardSettings and AuthenticationState come from the application's Kodein container,
        // bound with the application as the Context.
        DKodein kodein = KodeinAwareKt.getDirect((KodeinAware) app).On(new org.kodein.di.KodeinContext.Value<>(TypesKt.TT(android.content.Context.class), app));
        ApiHttpClientConfig config = new ApiHttpClientConfig(base + "/cynovo/",
                Collections.emptyMap(), Collections.emptyMap(), CollectionsKt.emptyList(), false);
        SessionInterceptor interceptor = new SessionInterceptor();
        CynoVoApi api = new CynoVoHttpClient(app, config, interceptor, null, new ConnectivityChecker(app)).createApi(CynoVoApi.class);
        CynoVoUniverseImpl repository = new CynoVoUniverseImpl(interceptor, api, "lokiKey_100");
        // The line is picked before the session fetch, so the keypad belongs to this line.
        repository.suspendAccount("069100001");
        // The plans service belongs to consumption; the wallet only watches its plan list.
        MutableLiveData<Object> plans = new MutableLiveData<>();
        // A proxy CareService that returns the empty plans LiveData for observePlans and null for
        // any other method.
        CareService plansService = (CareService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CareService.class},
                (proxy, method, args) -> method.getName().equals("observePlans") ? plans : null);
        CynoVoViewModelImpl wallet = new CynoVoViewModelImpl(repository, plansService,
                (DashboardSettings) kodein.Instance(TypesKt.TT(DashboardSettings.class), null), null,
                (AuthenticationState) kodein.Instance(TypesKt.TT(AuthenticationState.class), null));
        // The tests drive this wrapper and watch its state, check status and user info.
        viewModel = new CynoVoViewModel(wallet);
        AtomicReference<Object> answer = new AtomicReference<>();
        wallet.fetchSession(r -> { answer.set(ResultUtils.value(r)); return Unit.INSTANCE; });
        // answer::get turns the reference into the Supplier that await polls.
        session = (UserOMSession) await(answer::get);
        // The wallet keeps the session (posted to the main thread) to read its keypad.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        StandInServers.reset();
        app.AppLauncher.reset();
    }

    /** What the scrambled keypad types for this PIN: the position of each digit's key. */
    private String typedOnKeypad(String pin) {
        // Each digit becomes its index in the layout: 0 to 9 are written as digits, 10 as a and 11
        // as b. With layout 3917204586ab, PIN 1234 gives 2, 4, 0 and 6, so 2406; a digit missing
        // from the layout gives -1, appended as -1.
        StringBuilder positions = new StringBuilder();
        for (char digit : pin.toCharArray()) {
            int position = session.pinPadLayout.indexOf(digit);
            positions.append(position == 10 ? "a" : position == 11 ? "b" : String.valueOf(position));
        }
        return positions.toString();
    }

    /**
     * Same polling as in the session test, but up to 600 rounds of 25 ms (about 15 seconds), over
     * any Supplier, so a condition can be awaited by returning TRUE or null.
     */
    private Object await(Supplier<Object> value) throws InterruptedException {
        for (int i = 0; i < 600 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull("no answer from the wallet API", value.get());
        return value.get();
    }

    @Test
    public void wrongPinAsksToTryAgainThenTheRightPinSignsIn() throws Exception {
        // 9999 is refused for this line: the check ends in PIN_EXCEPTION with the try-again
        // message and no user info.
        viewModel.checkAuthentication("BALANCE_OM", typedOnKeypad("9999"));
        await(() -> viewModel.getState().getValue() == CynoVoViewModel.CynoVoState.PIN_EXCEPTION ? Boolean.TRUE : null);
        assertEquals(R.id.om_universe_error_pin_auth_incorrectTryAgain, viewModel.getCheckStatus().getValue().getKey());
        assertNull(viewModel.getUserInfo().getValue());

        // The same view model then takes 1234, which the server accepts for this line, and loads
        // the user info.
        viewModel.checkAuthentication("BALANCE_OM", typedOnKeypad("1234"));
        await(() -> viewModel.getState().getValue() == CynoVoViewModel.CynoVoState.USER_INFO_LOADED ? Boolean.TRUE : null);
        assertEquals("authorized", viewModel.getUserInfo().getValue().status);
        assertEquals("069100001", viewModel.getUserInfo().getValue().msisdn);
    }

    @Test
    public void aPinOfTheWrongLengthIsRefused() throws Exception {
        // Two keys only, so the check stops at PIN_EXCEPTION with the invalid-length message.
        viewModel.checkAuthentication("BALANCE_OM", typedOnKeypad("12"));
        await(() -> viewModel.getState().getValue() == CynoVoViewModel.CynoVoState.PIN_EXCEPTION ? Boolean.TRUE : null);
        assertEquals(R.id.om_universe_error_pin_auth_invalidLength, viewModel.getCheckStatus().getValue().getKey());
    }

    /** The card's view model over a repository that keeps what it is handed and lists these balances. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private CynoVoViewModelImpl walletOver(String layout, List<Object> balances, Map<String, Object> handed) {
        // The repository's session has the given layout, with fixed token and line values; the
        // view model reads its keypad from getSession.
        MutableLiveData<UserOMSession> keypad = new MutableLiveData<>(new UserOMSession(layout, "token", "em", "069100001"));
        // getSession returns the keypad LiveData, and fetchBalances invokes its third argument,
        // the callback, at once with the boxed balances. Any other call with arguments records its
        // first argument in handed under the method name, so a repeated call overwrites it. Every
        // call returns null.
        CynoVoRepository repository = (CynoVoRepository) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CynoVoRepository.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getSession")) return keypad;
                    if (method.getName().equals("fetchBalances")) ((Function1) args[2]).invoke(ResultUtils.box(balances));
                    else if (args != null) handed.put(method.getName(), args[0]);
                    return null;
                });
        MutableLiveData<Object> plans = new MutableLiveData<>();
        CareService plansService = (CareService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CareService.class},
                (proxy, method, args) -> method.getName().equals("observePlans") ? plans : null);
        Application app = RuntimeEnvironment.getApplication();
        DKodein kodein = KodeinAwareKt.getDirect((KodeinAware) app).On(new org.kodein.di.KodeinContext.Value<>(TypesKt.TT(android.content.Context.class), app));
        CynoVoViewModelImpl wallet = new CynoVoViewModelImpl(repository, plansService,
                (DashboardSettings) kodein.Instance(TypesKt.TT(DashboardSettings.class), null), null,
                (AuthenticationState) kodein.Instance(TypesKt.TT(AuthenticationState.class), null));
        // Lets whatever the constructor posted to the main thread run before the test calls the
        // view model.
        shadowOf(Looper.getMainLooper()).idle();
        return wallet;
    }

    @Test
    public void theKeysAAndBAreReadOffTheKeypadWhereTheLayoutHoldsThem() {
        Map<String, Object> handed = new HashMap<>();
        // With layout 3917204586ab, the positions 1, 9, a (10) and 2 hold the keys 9, 6, a and 1.
        // So unlockAccount receives 96a1, while fetchUserInfo gets the typed 19a2 unchanged.
        CynoVoViewModelImpl wallet = walletOver("3917204586ab", Collections.emptyList(), handed);
        wallet.fetchUserInfo("BALANCE_OM", "19a2", r -> Unit.INSTANCE);
        assertEquals("96a1", handed.get("unlockAccount"));
        assertEquals("19a2", handed.get("fetchUserInfo"));
    }

    @Test
    public void aWalletWithNoBalanceEndsAsNotFound() {
        // The balance list is empty. The proxy runs the callback synchronously, so answer is set
        // before the assertion without any wait, and it holds an ApiError with the
        // error_object_not_found id.
        CynoVoViewModelImpl wallet = walletOver("0123456789--", Collections.emptyList(), new HashMap<>());
        AtomicReference<Object> answer = new AtomicReference<>();
        wallet.fetchBalance(false, r -> { answer.set(ResultUtils.value(r)); return Unit.INSTANCE; });
        assertEquals(new ApiError(R.id.error_object_not_found, null), ResultUtils.errorOrNull(answer.get()));
    }
}
