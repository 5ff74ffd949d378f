package app.cynovo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.AppLauncher;
import app.auth.SignInSupport;
import app.dashboard.DashboardFragment;
import app.ui.dashboard.DashboardCardEntry;
import app.universe.dashboard.card.noaccount.variant.CynoVoNoAccountFragment;

import com.orange.myorange.ocd.R;

/**
 * The wallet card on the dashboard: the wallet universe is in the dashboard's
 * universes, and before the user is signed in its card is the no-account card, whose button opens
 * the page to open a wallet account.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletCardTest {

    @Test
    public void beforeSignInTheWalletCardOffersToOpenAnAccount() throws Exception {
        DashboardFragment dashboard = SignInSupport.INSTANCE.dashboard();
        FragmentActivity main = dashboard.requireActivity();

        List<DashboardCardEntry> sheets = dashboard.getViewModel().getSortedSheets().getValue();
        assertNotNull(sheets);
        DashboardCardEntry wallet = null;
        for (DashboardCardEntry sheet : sheets) if (sheet.getContent() instanceof CynoVoNoAccountFragment) wallet = sheet;
        assertNotNull("no wallet card in " + sheets, wallet);

        // The card's page, shown on its own, offers to open an account.
        CynoVoNoAccountFragment card = (CynoVoNoAccountFragment) wallet.getContent();
        if (card.getView() == null) {
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        }
        Button open = card.requireView().findViewById(R.id.bt_om_dashboard_content_no_account_download);
        assertEquals(main.getString(R.string.om_universe_dashboard_content_no_account_download), open.getText().toString());
        open.performClick();
        Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString(), started.getDataString().startsWith("http"));
    }

    @After
    public void reset() {
        AppLauncher.reset();
    }
}
