/*
 * Builds the receipt card through CardFactory.instance and checks its toString() output under
 * Robolectric. The output must contain the amount, the currency, a transfer link ending in the
 * reference, and an android.resource URI for the icon drawable. AppLauncher.reset() runs after the
 * test.
 */
package app.chat.message

import android.app.Application
import com.orange.myorange.ocd.R
import org.junit.Assert.assertTrue
import app.AppLauncher
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The payment receipt card shown after a transfer: amount, currency and reference, and a
 * "More Info" link to the transfer.
 */
@RunWith(RobolectricTestRunner::class)
class CardFactoryTest {
    @After
    fun reset() = AppLauncher.reset()

    @Test
    fun theReceiptCardCarriesTheTransferAndItsLink() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The cast fails the test if buildCard returns any item other than RichMessageItem.Card.
        val card = CardFactory.instance.buildCard(app, R.drawable.ic_invoice, "1500", "XOF", "TX42") as RichMessageItem.Card
        val text = card.toString()
        assertTrue(text, text.contains("1500"))
        assertTrue(text, text.contains("XOF"))
        // The reference "TX42" is expected as the last path segment of the link.
        assertTrue(text, text.contains("payapp://credittransfert.example/TX42"))
        assertTrue(text, text.contains("android.resource://com.orange.myorange.ocd/drawable/ic_invoice"))
    }
}
