/*
 * Gets a wallet session from the universe service, after handing the signed-in number to the
 * repository, and opens the PIN screen with it. PINs are typed by finding the keypad key whose
 * label matches each digit. await drives the main looper until a supplier returns non-null, and
 * every asynchronous check is written as a supplier that returns TRUE or null. The test expects a
 * wrong PIN to show the alert and clear the field, then the right PIN to finish the screen with
 * RESULT_OK and an authorized UserOMInfo.
 */
package com.orange.omnis.universe.cynovo.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.DKodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.AppLauncher;
import app.cynovo.viewmodel.CynoVoRepository;
import app.cynovo.viewmodel.CynoVoUniverseService;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.cynovo.domain.UserOMInfo;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import kotlin.Unit;
import shared.util.ResultUtils;
import standin.StandInServers;

/**
 * Wallet sign-in with the PIN, as the wallet card opens it: the keypad shows the
 * session's scrambled keys, a wrong PIN is shown as "try again" and clears the field, the right PIN
 * returns the user's info to the card.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPinSignInTest {
    /**
     * Set by the test before typeOnKeypad runs, because that helper searches this screen's keypad.
     */
    private Activity screen;

    /**
     * Each round idles the main looper and then sleeps 25 ms, for up to 600 rounds (about 15 s of
     * sleep). It stops at the first non-null value, fails with the message if none arrives, and
     * calls the supplier once more to return the value.
     */
    private static Object await(Supplier<Object> value) throws InterruptedException {
        for (int i = 0; i < 600 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull("no answer from the wallet API", value.get());
        return value.get();
    }

    /** Taps the keypad key that shows each digit (the keys are in the session's scrambled order). */
    private void typeOnKeypad(String pin) {
        ViewGroup keypad = screen.findViewById(R.id.layout_om_user_auth_secret_pin_keyboard);
        // The eleven key ids in a fixed order; the digit each key shows comes from the session, so
        // the ids say nothing about their labels.
        int[] keys = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_a};
        for (char digit : pin.toCharArray()) {
            for (int key : keys) {
                TextView view = keypad.findViewById(key);
                // The first key whose label equals the digit is clicked, and the search stops
                // there; if no key shows the digit, nothing is typed for it.
                if (view.getText().toString().equals(String.valueOf(digit))) {
                    view.performClick();
                    break;
                }
            }
        }
    }

    private UserOMSession walletSession() throws Exception {
        StandInServers.start();
        // Start is followed by reset, the same reset run after each test, so the session is
        // requested from the servers' reset state.
        StandInServers.reset();
        // The direct container is bound to the application as its Android Context, so bindings
        // that need a context can be resolved.
        DKodein kodein = KodeinAwareKt.getDirect((KodeinAware) RuntimeEnvironment.getApplication())
                .On(new org.kodein.di.KodeinContext.Value<>(TypesKt.TT(android.content.Context.class), RuntimeEnvironment.getApplication()));
        // The signed-in line (the sign-in hands it to the wallet client this way).
        ((CynoVoRepository) kodein.Instance(TypesKt.TT(CynoVoRepository.class), null)).suspendAccount("069100001");
        // The callback may run on another thread; the atomic reference hands its value to await,
        // which polls it.
        AtomicReference<Object> session = new AtomicReference<>();
        ((CynoVoUniverseService) kodein.Instance(TypesKt.TT(CynoVoUniverseService.class), null))
                .fetchSession(r -> { session.set(ResultUtils.value(r)); return Unit.INSTANCE; });
        UserOMSession s = (UserOMSession) await(session::get);
        // One more idle runs work that the fetch posted to the main thread before the screen is
        // built.
        shadowOf(Looper.getMainLooper()).idle();
        return s;
    }

    @Test
    public void wrongPinIsShownThenTheRightPinSignsIn() throws Exception {
        UserOMSession session = walletSession();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CynoVoUserAuthenticationActivity.class)
                .putExtra("user_session", session).putExtra("called_feature_name", "BALANCE_OM");
        // setup takes the activity through create, start and resume, and visible attaches its
        // window so clicks reach the views.
        ActivityController<CynoVoUserAuthenticationActivity> controller = Robolectric.buildActivity(CynoVoUserAuthenticationActivity.class, intent).setup().visible();
        screen = controller.get();
        // The number shown is the session's msisdn field.
        assertEquals(session.msisdn, ((TextView) screen.findViewById(R.id.tv_om_user_auth_phone_number)).getText().toString());
        Button validate = screen.findViewById(R.id.bt_om_continue);

        typeOnKeypad("9999");
        // Four digits enable the continue button.
        assertTrue(validate.isEnabled());
        validate.performClick();
        TextView alert = screen.findViewById(R.id.tv_om_user_auth_alert);
        // The alert text is empty until the server answers, so non-empty text means the wrong PIN
        // has been handled.
        await(() -> alert.getText().length() > 0 ? Boolean.TRUE : null);
        assertEquals(screen.getString(R.string.om_universe_error_pin_auth_incorrectTryAgain), alert.getText().toString());
        // The PIN field is empty after the refusal, so the right PIN below is typed from scratch.
        assertEquals("", ((TextView) screen.findViewById(R.id.tiet_om_user_auth_secret_pin_input)).getText().toString());

        typeOnKeypad("1234");
        validate.performClick();
        // Finishing the screen is the sign that the right PIN was accepted.
        await(() -> screen.isFinishing() ? Boolean.TRUE : null);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The user's info comes back as the om_user_info parcelable extra, and its status is
        // checked against "authorized".
        UserOMInfo info = shadowOf(screen).getResultIntent().getParcelableExtra("om_user_info");
        assertEquals("authorized", info.status);
    }

    @After
    public void reset() {
        // Resets the servers and the launcher so the next test starts from the same state.
        StandInServers.reset();
        AppLauncher.reset();
    }
}
