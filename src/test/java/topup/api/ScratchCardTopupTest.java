package topup.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.ApiError;
import app.core.ConnectivityChecker;
import app.http.ApiFactory;
import app.http.ApiHttpClientConfig;
import app.topup.api.TopUpApi;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shared.util.ResultUtils;
import standin.StandInServers;

/** Scratch-card top-up (issue 8, job 2): the code is sent to the self-care API; a used or unknown code is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScratchCardTopupTest {
    private TopupRepository repository;

    @Before
    public void setUp() {
        String base = StandInServers.start();
        StandInServers.reset();
        Application app = RuntimeEnvironment.getApplication();
        ApiHttpClientConfig config = new ApiHttpClientConfig(base,
                Collections.emptyMap(), Collections.singletonMap("MSISDN", "069100001"),
                CollectionsKt.emptyList(), false);
        TopUpApi api = new ApiFactory(app, config, null, null, new ConnectivityChecker(app)).createApi(TopUpApi.class);
        repository = new TopupRepository(api);
    }

    private Object topUp(String code) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        repository.submitScratchCardTopup("EN", "069100001", "069100001", code, result -> {
            answer.set(ResultUtils.value(result));
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull("no answer from the self-care API", answer.get());
        return answer.get();
    }

    @Test
    public void aValidCardTopsUpAndCannotBeUsedTwice() throws Exception {
        assertNull(ResultUtils.exceptionOrNull(topUp("12345678901234")));
        ApiError used = ResultUtils.errorOrNull(topUp("12345678901234"));
        assertNotNull(used);
        assertEquals("This card has already been used", used.getLabel());
    }

    @Test
    public void anUnknownCardIsRefusedWithTheServerMessage() throws Exception {
        ApiError unknown = ResultUtils.errorOrNull(topUp("00000000000000"));
        assertNotNull(unknown);
        assertEquals("Unknown scratch card number", unknown.getLabel());
    }
}
