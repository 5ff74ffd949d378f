/*
 * Tests the wallet data layer against the HTTP server whose base URL StandInServers.start()
 * returns. setUp builds the HTTP client with a SessionInterceptor and gives the same interceptor
 * and the API to CynoVoUniverseImpl. Each test picks a line with suspendAccount, then fetches
 * through callbacks that store their result in an AtomicReference. await polls that reference
 * while idling the Robolectric main looper, so callbacks posted to the main thread get to run.
 */
package app.cynovo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.ApiError;
import app.core.ConnectivityChecker;
import app.http.ApiHttpClientConfig;

import com.orange.omnis.universe.cynovo.domain.UserOMBalance;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import cynovo.api.CynoVoApi;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.util.ResultUtils;
import standin.StandInServers;

/** Wallet card data: session with its scrambled keypad, then the balance the card shows. */
@RunWith(RobolectricTestRunner.class)
public class WalletSessionTest {
    private CynoVoUniverseImpl wallet;
    private SessionInterceptor interceptor;

    @Before
    public void setUp() {
        // reset runs in every setUp, so each test starts against a server reset the same way.
        String base = StandInServers.start();
        StandInServers.reset();
        Application app = RuntimeEnvironment.getApplication();
        // The API base is the server URL plus /cynovo/; every other config option is passed empty
        // or false.
        ApiHttpClientConfig config = new ApiHttpClientConfig(base + "/cynovo/",
                Collections.emptyMap(), Collections.emptyMap(), CollectionsKt.emptyList(), false);
        interceptor = new SessionInterceptor();
        // The interceptor given to the HTTP client is the one handed to the wallet, so the test
        // can read back through it the headers present after a call.
        CynoVoApi api = new CynoVoHttpClient(app, config, interceptor, null, new ConnectivityChecker(app)).createApi(CynoVoApi.class);
        wallet = new CynoVoUniverseImpl(interceptor, api, "lokiKey_100");
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 seconds), idling the main looper each round;
     * fails with the message if nothing was stored by then.
     */
    private Object await(AtomicReference<Object> answer) throws InterruptedException {
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull("no answer from the wallet API", answer.get());
        return answer.get();
    }

    @Test
    public void sessionThenBalanceOfTheSignedInLine() throws Exception {
        // Selects the line whose session and balances the calls below fetch.
        wallet.suspendAccount("069100001");
        AtomicReference<Object> session = new AtomicReference<>();
        // Stores what ResultUtils.value gives for the result; the other test reads an error out of
        // the same kind of value with errorOrNull.
        wallet.fetchSession(r -> { session.set(ResultUtils.value(r)); return Unit.INSTANCE; });
        UserOMSession s = (UserOMSession) await(session);
        // The scrambled keypad layout holds twelve characters, one per key.
        assertEquals(12, s.pinPadLayout.length());
        assertTrue(interceptor.generalHeaders.getValue().get("Authorization").startsWith("Bearer "));

        AtomicReference<Object> balances = new AtomicReference<>();
        // Only the first balance in the returned list is checked.
        wallet.fetchBalances("", false, r -> { balances.set(ResultUtils.value(r)); return Unit.INSTANCE; });
        @SuppressWarnings("unchecked")
        List<UserOMBalance> list = (List<UserOMBalance>) await(balances);
        assertEquals(150.0, list.get(0).getAmount(), 0.001);
        assertEquals("national", list.get(0).getAccount().walletType);
        // The interceptor stamps each balance with the time the answer arrived.
        assertTrue(list.get(0).getDateTime() > 0);
    }

    @Test
    public void aLineWithoutWalletGetsNotFound() throws Exception {
        // This line has no wallet on the server, so the session fetch ends in an error labelled
        // notFound instead of a session.
        wallet.suspendAccount("069100003");
        AtomicReference<Object> session = new AtomicReference<>();
        wallet.fetchSession(r -> { session.set(ResultUtils.value(r)); return Unit.INSTANCE; });
        ApiError error = ResultUtils.errorOrNull(await(session));
        assertNotNull(error);
        assertEquals("notFound", error.getLabel());
    }

    @After
    public void tearDown() {
        app.AppLauncher.reset();
    }
}
