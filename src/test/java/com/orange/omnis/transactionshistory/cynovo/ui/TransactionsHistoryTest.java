package com.orange.omnis.transactionshistory.cynovo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import app.AppLauncher;
import app.transfer.WalletSignIn;

import com.orange.myorange.ocd.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Wallet history (issue 7, job 5): the signed-in wallet's done national transactions, newest first. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsHistoryTest {
    @Test
    public void showsTheWalletsTransactions() throws Exception {
        WalletSignIn.signIn("069100001", "1234");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        TransactionsHistoryOMListActivity activity = (TransactionsHistoryOMListActivity) AppLauncher.launch(
                TransactionsHistoryOMListActivity.class.getName(), Duration.ZERO);
        WalletSignIn.await(() -> !activity.transactions.isEmpty());
        assertEquals("TX-SEED0001", activity.transactions.get(0).reference);
        assertTrue(AppLauncher.texts(activity).toString(), AppLauncher.texts(activity).contains("AGENT-77"));
        // A row's picture is icon-sized, so that several rows fit on a screen.
        RecyclerView list = activity.findViewById(R.id.rv_transactions_history_om_list);
        WalletSignIn.await(() -> list.getChildCount() > 0);
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_transaction_history_om_item_type_icon_border).getWidth() * 4 < list.getWidth());
    }

    @After
    public void reset() {
        AppLauncher.reset();
    }
}
