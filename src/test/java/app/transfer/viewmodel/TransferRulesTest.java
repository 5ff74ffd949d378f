/*
 * Checks that the transfer view model reports a refused transfer when the amount is larger than
 * the wallet balance. setUp signs the line in to the wallet with its PIN and takes the card's
 * session. It then has the view model check the PIN as keypad positions and waits until the state
 * is USER_AUTHORIZED. send calls the transfer service directly and passes the result to
 * TransactionConfirmCallback, which is how the outcome reaches the view model.
 */
package app.transfer.viewmodel;

import static org.junit.Assert.assertEquals;

import app.AppLauncher;
import app.transfer.WalletSignIn;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;

/** Send-money rules: a transfer the wallet refuses, on the screens' view model. */
@RunWith(RobolectricTestRunner.class)
public class TransferRulesTest {
    private TransferOMViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        WalletSignIn.signIn("069100001", "1234");
        UserOMSession session = WalletSignIn.cardSession();
        viewModel = (TransferOMViewModel) WalletSignIn.kodein().Instance(TypesKt.TT(TransferOMViewModel.class), null);
        // The PIN screen's check, typed on the card session's keypad.
        viewModel.checkPin(WalletSignIn.keys(session, "1234"));
        WalletSignIn.await(() -> viewModel.stateLiveData.getValue() == TransferOMViewModel.TransferState.USER_AUTHORIZED);
    }

    private void send(String amount) throws InterruptedException {
        // Both outputs are cleared first, so the wait below ends only on this call's outcome;
        // either output being set ends the wait.
        viewModel.transactionData.setValue(null);
        viewModel.contactNumberData.setValue(null);
        viewModel.getTransferService().transfer(amount, "EUR", "transfer", "37369100002", r -> { new TransactionConfirmCallback(viewModel).invoke(r); return kotlin.Unit.INSTANCE; });
        WalletSignIn.await(() -> viewModel.transaction.getValue() != null || viewModel.contactNumber.getValue() != null);
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        // 500 is meant to be more than the signed-in line's wallet balance.
        send("500");
        assertEquals(TransferOMViewModel.TransferState.TRANSACTION_FAILED, viewModel.stateLiveData.getValue());
        // On a failed transaction, the error key is carried by contactNumber rather than
        // transaction.
        assertEquals(R.id.transfer_om_error_transaction_balance_insufficient, viewModel.contactNumber.getValue().getKey());
    }

    @After
    public void reset() {
        AppLauncher.reset();
    }
}
