package app.cynovo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.AppLauncher;
import app.dashboard.DashboardFragment;
import app.ui.dashboard.DashboardCardEntry;
import app.universe.dashboard.card.noaccount.variant.CynoVoNoAccountFragment;

import com.orange.myorange.ocd.R;

/**
 * (Pending: see README.md beside.) The wallet card on the dashboard (issue 7, job 1): the wallet universe is in the dashboard's
 * universes, and before the user is signed in its card is the no-account card, whose button opens
 * the page to open a wallet account.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletCardSignedInTest {

    @Test
    public void signedInTheCardShowsTheBalanceAfterThePin() throws Exception {
        standin.StandInServers.start();
        standin.StandInServers.reset();
        FragmentActivity main = (FragmentActivity) AppLauncher.launch(null, Duration.ZERO);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        org.kodein.di.DKodein kodein = org.kodein.di.KodeinAwareKt.getDirect((org.kodein.di.KodeinAware) main.getApplication())
                .On(new org.kodein.di.KodeinContext.Value<>(org.kodein.di.TypesKt.TT(android.content.Context.class), main.getApplication()));
        // Signed in with a test number, as the test-number sign-in screen does it.
        app.login.hack.HackAuthenticationViewModel testNumber = new androidx.lifecycle.ViewModelProvider(new androidx.lifecycle.ViewModelStore(),
                (androidx.lifecycle.ViewModelProvider.Factory) kodein.Instance(org.kodein.di.TypesKt.TT(androidx.lifecycle.ViewModelProvider.Factory.class), null))
                .get(app.login.hack.HackAuthenticationViewModel.class);
        testNumber.msisdn.setValue("069100001");
        testNumber.submitMsisdn();

        // Signed in, the wallet's session arrives and the card replaces the no-account card.
        CynoVoDashboardFragmentRef card = new CynoVoDashboardFragmentRef();
        waitFor(() -> {
            List<DashboardCardEntry> sheets = dashboard.getViewModel().getSortedSheets().getValue();
            if (sheets != null) for (DashboardCardEntry sheet : sheets)
                if (sheet.getContent() instanceof app.cynovo.dashboard.card.CynoVoDashboardFragment) card.fragment = (app.cynovo.dashboard.card.CynoVoDashboardFragment) sheet.getContent();
            return card.fragment != null;
        });
        if (card.fragment.getView() == null) {
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card.fragment).commitNow();
        }
        View page = card.fragment.requireView();
        assertTrue(AppLauncher.texts(main).contains("- -"));

        // Showing the balance asks for the PIN first, on the wallet's sign-in screen.
        View balanceSwitch = page.findViewById(R.id.sw_om_dashboard_see_balance);
        balanceSwitch.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        Intent pinScreen = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(com.orange.omnis.universe.cynovo.ui.auth.CynoVoUserAuthenticationActivity.class.getName(), pinScreen.getComponent().getClassName());
        com.orange.omnis.universe.cynovo.domain.UserOMSession session = pinScreen.getParcelableExtra("user_session");
        assertNotNull(session);

        Activity signIn = org.robolectric.Robolectric.buildActivity(com.orange.omnis.universe.cynovo.ui.auth.CynoVoUserAuthenticationActivity.class, pinScreen).setup().visible().get();
        for (char digit : "1234".toCharArray()) {
            for (int key : new int[]{R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_9, R.id.key_a}) {
                android.widget.TextView view = signIn.findViewById(key);
                if (view.getText().toString().equals(String.valueOf(digit))) { view.performClick(); break; }
            }
        }
        signIn.findViewById(R.id.bt_om_continue).performClick();
        waitFor(signIn::isFinishing);
        card.fragment.onActivityResult(101, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());

        // The balance of the line's national wallet shows, with its update time.
        waitFor(() -> ((androidx.appcompat.widget.SwitchCompat) balanceSwitch).isChecked());
        assertTrue(AppLauncher.texts(main).toString(), AppLauncher.texts(main).stream().anyMatch(t -> t.startsWith("150")));
        assertEquals(main.getString(R.string.om_universe_dashboard_content_label_hide_balance),
                ((android.widget.TextView) page.findViewById(R.id.tv_om_dashboard_show_hide_balance)).getText().toString());
    }

    private static final class CynoVoDashboardFragmentRef {
        app.cynovo.dashboard.card.CynoVoDashboardFragment fragment;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @After
    public void reset() {
        AppLauncher.reset();
    }
}
