package com.orange.omnis.transfer.cynovo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.AppLauncher;
import app.auth.SignInSupport;
import app.contacts.repository.Contact;
import app.contacts.repository.PhoneNumber;
import app.transfer.WalletSignIn;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transfer.orangemoney.ui.TransferOMSelectBeneficiaryActivity;
import com.orange.omnis.transfer.orangemoney.ui.TransferOMSuccessActivity;
import com.orange.omnis.universe.cynovo.domain.UserOMBalance;
import com.orange.omnis.universe.cynovo.domain.UserOMBalanceAccount;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;

/**
 * Send money from the wallet: from the wallet card's transfer screen, a contact
 * picked as beneficiary, the amount, fees, confirm with the PIN, result; the stand-in moves the money.
 * The same transfer again soon after asks whether it is meant (the identical-transaction check).
 * Retrofit calls back on the main thread, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {
    private UserOMSession session;

    /** The wallet card's transfer tile, its continue button enabled once the configuration is in. */
    private TransferOMBalanceValidityActivity validity() throws Exception {
        TransferOMBalanceValidityActivity validity = validity("069100001", "1234");
        Button next = validity.findViewById(R.id.bt_transfer_om_continue);
        WalletSignIn.await(() -> next.isEnabled() && validity.configuration != null);
        return validity;
    }

    private TransferOMBalanceValidityActivity validity(String line, String pin) throws Exception {
        WalletSignIn.signIn(line, pin);
        session = WalletSignIn.cardSession();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The wallet card's transfer tile opens the flow with the session and the balance it shows.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), TransferOMBalanceValidityActivity.class)
                .putExtra("user_session", session).putExtra("orange_money_balance_info", WalletSignIn.balance());
        return Robolectric.buildActivity(TransferOMBalanceValidityActivity.class, tile).setup().visible().get();
    }

    /** From the wallet card's transfer tile to the confirm screen: 10 to a contact picked from the list. */
    private TransferOMConfirmActivity toConfirm() throws Exception {
        TransferOMBalanceValidityActivity validity = validity();
        validity.findViewById(R.id.bt_transfer_om_continue).performClick();

        TransferOMSelectBeneficiaryActivity pick = (TransferOMSelectBeneficiaryActivity) AppLauncher.followStarted(validity, Duration.ZERO);
        Contact ion = new Contact("ion", "Ion Rusu", null, null, 1L, Collections.singletonList(new PhoneNumber("069100002", null, 2)));
        pick.getContactListFragment().numberSelectedListener.invoke("069100002", ion);

        TransferOMFillAmountActivity amount = (TransferOMFillAmountActivity) AppLauncher.followStarted(pick, Duration.ZERO);
        ((EditText) amount.findViewById(R.id.tiet_transfer_om_fill_amount)).setText("10");
        amount.findViewById(R.id.bt_transfer_om_continue).performClick();
        WalletSignIn.await(() -> shadowOf(amount).peekNextStartedActivity() != null);
        return (TransferOMConfirmActivity) AppLauncher.followStarted(amount, Duration.ZERO);
    }

    private Activity confirmWithPin(TransferOMConfirmActivity confirm) throws Exception {
        return confirmWithPin(confirm, false);
    }

    /** Confirms with the PIN (after a wrong one if asked); the PIN screen, started for a result (request 101), answers the confirm screen. Returns what the confirm screen opens next. */
    private Activity confirmWithPin(TransferOMConfirmActivity confirm, boolean wrongPinFirst) throws Exception {
        confirm.findViewById(R.id.bt_transfer_om_continue).performClick();
        Intent forPin = shadowOf(confirm).getNextStartedActivity();
        ActivityController<TransferOMUserAuthenticationActivity> pinScreen = Robolectric.buildActivity(TransferOMUserAuthenticationActivity.class, forPin);
        shadowOf(pinScreen.get()).setCallingActivity(confirm.getComponentName());
        TransferOMUserAuthenticationActivity pin = pinScreen.setup().visible().get();
        EditText field = pin.findViewById(R.id.tiet_transfer_om_user_auth_secret_pin_input);
        if (wrongPinFirst) {
            // A wrong PIN shows its text on the PIN screen, clears the field and opens nothing else.
            field.setText(WalletSignIn.keys(session, "9999"));
            pin.findViewById(R.id.bt_transfer_om_continue).performClick();
            String wrong = pin.getString(R.string.consumption_transfer_om_error_pin_auth_incorrectTryAgain);
            WalletSignIn.await(() -> AppLauncher.texts(pin).contains(wrong));
            assertEquals("", field.getText().toString());
            assertTrue(shadowOf(pin).peekNextStartedActivity() == null && !pin.isFinishing());
        }
        field.setText(WalletSignIn.keys(session, "1234"));
        pin.findViewById(R.id.bt_transfer_om_continue).performClick();
        WalletSignIn.await(pin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        shadowOf(confirm).receiveResult(forPin, Activity.RESULT_OK, new Intent());
        WalletSignIn.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        return AppLauncher.followStarted(confirm, Duration.ZERO);
    }

    @Test
    public void sendsMoneyToAPickedContact() throws Exception {
        TransferOMConfirmActivity confirm = toConfirm();
        assertTrue(AppLauncher.texts(confirm).toString(), AppLauncher.texts(confirm).contains("10.5"));
        TransferOMSuccessActivity success = (TransferOMSuccessActivity) confirmWithPin(confirm);
        assertNotNull(success);
        WalletSignIn.await(() -> AppLauncher.texts(success).contains("139.5 EUR"));
        assertTrue(AppLauncher.texts(success).toString(), AppLauncher.texts(success).containsAll(java.util.Arrays.asList("Done", "Show details")));

        // Show details opens the panel with the sender and the reference.
        String reference = ((TextView) success.findViewById(R.id.tv_transfer_om_success_reference_number)).getText().toString();
        assertFalse(AppLauncher.texts(success).contains(reference));
        success.findViewById(R.id.bt_transfer_om_success_details).performClick();
        assertTrue(AppLauncher.texts(success).toString(), AppLauncher.texts(success).containsAll(java.util.Arrays.asList("Hide details", "069100001", reference)));

        // Sent as a message card: the messages screen shows it, and its link opens; nothing crashes the app on the way.
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            WalletSignIn.await(() -> AppLauncher.texts(success).contains("Send it as a message card"));
            success.findViewById(R.id.rl_orange_money_banner_micro_app).performClick();
            Activity messages = AppLauncher.followStarted(success, Duration.ZERO);
            WalletSignIn.await(() -> AppLauncher.texts(messages).contains("10.5 EUR\nCredit transfer\n" + reference));
            messages.findViewById(R.id.bt_open_deep_link).performClick();
            assertEquals("payapp://credittransfert.example/" + reference, shadowOf(messages).getNextStartedActivity().getDataString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void aWrongPinKeepsThePinScreenAndTheRightOneThenSends() throws Exception {
        TransferOMSuccessActivity success = (TransferOMSuccessActivity) confirmWithPin(toConfirm(), true);
        WalletSignIn.await(() -> AppLauncher.texts(success).contains("139.5 EUR"));
    }

    @Test
    public void theSameTransferAgainAsksWhetherItIsMeantBeforeItIsSent() throws Exception {
        TransferOMConfirmActivity first = toConfirm();
        assertTrue(confirmWithPin(first) instanceof TransferOMSuccessActivity);

        // The same transfer confirmed again: the server holds it back and the app asks.
        TransferOMConfirmActivity again = Robolectric.buildActivity(TransferOMConfirmActivity.class, first.getIntent()).setup().visible().get();
        TransferOMIdenticalTransactionActivity check = (TransferOMIdenticalTransactionActivity) confirmWithPin(again);
        assertEquals("confirmationRequired", check.getTransaction().status);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Confirmed, it is sent: the success screen, the wallet debited twice.
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        WalletSignIn.await(() -> shadowOf(check).peekNextStartedActivity() != null);
        TransferOMSuccessActivity success = (TransferOMSuccessActivity) AppLauncher.followStarted(check, Duration.ZERO);
        WalletSignIn.await(() -> AppLauncher.texts(success).contains("129 EUR"));
        // The result tells the amount with its fee, as the confirm screen showed it.
        assertEquals("10.5", ((TextView) success.findViewById(R.id.tv_om_success_transaction_amount)).getText().toString());
    }

    @Test
    public void aWalletUnderTheMinimumCannotContinue() throws Exception {
        // Ion's wallet holds 40 EUR, under the 100 EUR that sending needs.
        TransferOMBalanceValidityActivity validity = validity("069100002", "4321");
        WalletSignIn.await(() -> validity.configuration != null);
        assertTrue(AppLauncher.texts(validity).toString(), AppLauncher.texts(validity).contains("Your wallet needs at least 100 EUR to send money."));
        assertFalse(validity.findViewById(R.id.bt_transfer_om_continue).isEnabled());
    }

    @Test
    public void onWifiContinueOnlyShowsTheSnackbar() throws Exception {
        TransferOMBalanceValidityActivity validity = validity();
        SignInSupport.INSTANCE.network(NetworkCapabilities.TRANSPORT_WIFI);
        validity.findViewById(R.id.bt_transfer_om_continue).performClick();
        String wifi = validity.getString(R.string.consumption_transfer_om_error_connection_wifi_detected);
        WalletSignIn.await(() -> AppLauncher.texts(validity).contains(wifi));
        assertNull(shadowOf(validity).peekNextStartedActivity());
    }

    @Test
    public void aLoneDecimalPointIsNoAmount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferOMFillAmountActivity.class)
                .putExtra("orange_money_balance_info", new UserOMBalance(new UserOMBalanceAccount("national", "EUR", "national"), 150.0, 0L));
        TransferOMFillAmountActivity amount = Robolectric.buildActivity(TransferOMFillAmountActivity.class, intent).setup().get();
        ((EditText) amount.findViewById(R.id.tiet_transfer_om_fill_amount)).setText(".");
        assertFalse(amount.findViewById(R.id.bt_transfer_om_continue).isEnabled());
    }

    @After
    public void reset() {
        AppLauncher.reset();
    }
}
