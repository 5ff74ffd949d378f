/*
 * Checks the wallet's transaction history in two ways. The first test signs a wallet in, grants
 * the contacts and call permissions, launches the history list screen, and polls with
 * WalletSignIn.await until transactions and rows are there. The second test sorts a built history
 * directly with the repository's date comparator, with no screen involved. The @After reset
 * returns AppLauncher to its starting state, so each test launches a fresh screen.
 */
package com.orange.omnis.transactionshistory.cynovo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import app.AppLauncher;
import app.transfer.WalletSignIn;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transactionshistory.cynovo.domain.Account;
import com.orange.omnis.transactionshistory.cynovo.domain.Transaction;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import transactions.history.remote.TransactionsRemoteRepository;

/** Wallet history: the signed-in wallet's done national transactions, newest first. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsHistoryTest {
    @Test
    public void showsTheWalletsTransactions() throws Exception {
        WalletSignIn.signIn("069100001", "1234");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        TransactionsHistoryOMListActivity activity = (TransactionsHistoryOMListActivity) AppLauncher.launch(
                TransactionsHistoryOMListActivity.class.getName(), Duration.ZERO);
        // The list fills asynchronously, so this polls until it is non-empty; calling get(0) on an
        // empty list would throw.
        WalletSignIn.await(() -> !activity.transactions.isEmpty());
        // Index 0 is the first transaction the screen holds, so this also checks that the order
        // reaches the activity's list.
        assertEquals("TX-SEED0001", activity.transactions.get(0).reference);
        // The screen's visible texts serve as the failure message, so a failure shows what was
        // actually displayed.
        assertTrue(AppLauncher.texts(activity).toString(), AppLauncher.texts(activity).contains("AGENT-77"));
        // A row's picture is icon-sized, so that several rows fit on a screen.
        RecyclerView list = activity.findViewById(R.id.rv_transactions_history_om_list);
        WalletSignIn.await(() -> list.getChildCount() > 0);
        // Four icon borders must fit across the list. With a 1080 px wide list, for example, the
        // border has to be narrower than 270 px.
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_transaction_history_om_item_type_icon_border).getWidth() * 4 < list.getWidth());
    }

    @Test
    public void sortsAHistoryWithUndatedTransactions() {
        // 40 transactions oldest first, every fourth without a date: newest first, undated last.
        List<Transaction> history = new ArrayList<>();
        // Index i becomes minute i of the timestamp, so TX-39 is the latest. Because i % 4 == 0 is
        // undated, TX-0, TX-4 … TX-36 have no date, which is ten of the forty.
        for (int i = 0; i < 40; i++) {
            history.add(new Transaction(new Account("om", "EUR", "national"), "TX-" + i, 1.0, "transfer", null, null, null,
                    "done", i % 4 == 0 ? null : String.format("2024-01-01T00:%02d:00Z", i)));
        }
        // sortedWith returns a new list and leaves history in its building order.
        List<Transaction> sorted = CollectionsKt.sortedWith(history, new TransactionsRemoteRepository.TransactionsDateComparator());
        assertEquals("TX-39", sorted.get(0).reference);
        // Ten entries are undated and all go last, so index 39 must be one of them, whatever order
        // they keep among themselves.
        assertNull(sorted.get(39).date);
    }

    @After
    public void reset() {
        AppLauncher.reset();
    }
}
