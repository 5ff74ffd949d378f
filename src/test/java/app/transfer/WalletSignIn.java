package app.transfer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.auth.flow.AuthenticationState;
import app.cynovo.data.CynoVoRepositoryRef;
import app.cynovo.viewmodel.CynoVoRepository;
import app.cynovo.viewmodel.CynoVoViewModel;
import app.cynovo.viewmodel.CynoVoViewModelRef;

import com.orange.omnis.universe.cynovo.domain.UserOMBalance;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.kodein.di.DKodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.TypesKt;
import org.robolectric.RuntimeEnvironment;

import shared.util.ResultUtils;
import standin.StandInServers;

/**
 * Test support: signs a line in to the wallet as the wallet card does (the signed-in line's number,
 * the PIN, the wallet session with its scrambled keypad, the PIN check), through the app's own
 * wallet repository.
 */
public final class WalletSignIn {
    private WalletSignIn() {
    }

    public static DKodein kodein() {
        Application app = RuntimeEnvironment.getApplication();
        return KodeinAwareKt.getDirect(((KodeinAware) app).getKodein());
    }

    /** Signs the line in and returns its wallet session. */
    public static UserOMSession signIn(String msisdn, String pin) throws InterruptedException {
        StandInServers.start();
        DKodein kodein = kodein();
        CynoVoRepository repository = (CynoVoRepository) kodein.Instance(TypesKt.TT(new CynoVoRepositoryRef().getSuperType()), null);
        // The start has the sign-in state built by the time the wallet card shows (it reads the
        // preferences of the app's context).
        Application app = RuntimeEnvironment.getApplication();
        kodein.On(new KodeinContext.Value<>(TypesKt.TT(Context.class), app)).Instance(TypesKt.TT(AuthenticationState.class), null);
        repository.suspendAccount(msisdn);
        // The wallet view model hands the repository the PIN read off the keypad before it asks.
        repository.unlockAccount(pin);
        AtomicReference<Object> session = new AtomicReference<>();
        repository.fetchSession(r -> { session.set(ResultUtils.value(r)); return Unit.INSTANCE; });
        await(() -> session.get() != null);
        AtomicReference<Object> info = new AtomicReference<>();
        repository.fetchUserInfo(keys((UserOMSession) session.get(), pin), r -> { info.set(ResultUtils.value(r)); return Unit.INSTANCE; });
        await(() -> info.get() != null);
        return (UserOMSession) session.get();
    }

    /** The wallet card's own session (its view model keeps it and reads its keypad for the PIN). */
    public static UserOMSession cardSession() throws InterruptedException {
        AtomicReference<Object> session = new AtomicReference<>();
        wallet().fetchSession(r -> { session.set(ResultUtils.value(r)); return Unit.INSTANCE; });
        await(() -> session.get() != null && wallet().getSession().getValue() != null);
        return (UserOMSession) session.get();
    }

    private static CynoVoViewModel wallet() {
        return (CynoVoViewModel) kodein().Instance(TypesKt.TT(new CynoVoViewModelRef().getSuperType()), null);
    }

    /** The wallet balance the card shows, loaded by the card's view model. */
    public static UserOMBalance balance() throws InterruptedException {
        AtomicReference<Object> balance = new AtomicReference<>();
        wallet().fetchBalance(false, r -> { balance.set(ResultUtils.value(r)); return Unit.INSTANCE; });
        await(() -> balance.get() != null);
        return (UserOMBalance) balance.get();
    }

    /** What the scrambled keypad commits for the PIN: each digit's position on the session's layout. */
    public static String keys(UserOMSession session, String pin) {
        StringBuilder keys = new StringBuilder();
        for (char digit : pin.toCharArray()) {
            int position = session.pinPadLayout.indexOf(digit);
            keys.append(position < 10 ? (char) ('0' + position) : (char) ('a' + position - 10));
        }
        return keys.toString();
    }

    /** Runs the main looper until the condition holds (the wallet API answers on OkHttp threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(condition.getAsBoolean() ? "" : null);
    }
}
