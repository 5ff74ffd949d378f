/*
 * Checks InvoicesServiceImpl against two in-memory collaborators that answer synchronously, so
 * every callback has run by the time loadInvoices or loadInvoice returns and the tests can read
 * results without waiting. FakeSession supplies or withholds the logged user and gives a French
 * locale. FakeRepository returns the given cache and network results and records each call in
 * asked, which lets a test check that the cache is read before the network.
 */
package app.invoices.data

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiError
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.User
import com.orange.omnis.library.invoices.domain.Invoice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import java.util.Locale

/**
 * The invoices service behind the invoice list and detail: the cached list first, then the network list (newest first
 * when every invoice has a start period), and the unauthorized error without a logged user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoicesServiceTest {

    /**
     * loadUser calls its action at once with the given user, or onNoLoggedUser when that user is
     * null; setLoggedUser only completes and stores nothing.
     */
    class FakeSession(private val user: User?) : UserSession {
        override val userLiveData: LiveData<User?> = MutableLiveData(user)
        override val preferredLocaleLiveData: LiveData<Locale> = MutableLiveData(Locale.FRENCH)
        override fun loadUser(action: (User) -> Unit, onNoLoggedUser: () -> Unit) {
            if (user != null) action(user) else onNoLoggedUser()
        }
        override fun setLoggedUser(user: User?, onComplete: () -> Unit) = onComplete()
        override fun setPreferredLocale(preferredLanguage: Locale) {}
    }

    /**
     * cached and network are handed back unchanged; fetchInvoice ignores both and echoes the
     * requested invoice id.
     */
    class FakeRepository(private val cached: List<Invoice>?, private val network: Result<List<Invoice>>) : InvoicesRepository {
        /**
         * One entry per call, in call order, with the arguments written into it.
         */
        val asked = mutableListOf<String>()
        override fun findInvoices(userId: String, msisdn: String?, planId: String, startYearMonth: Int?): List<Invoice>? {
            asked += "cache $userId $msisdn $planId"
            return cached
        }
        override fun fetchInvoice(userId: String, msisdn: String?, planId: String, invoiceId: String, onComplete: (Result<Invoice>) -> Unit) {
            asked += "detail $invoiceId"
            onComplete(Result.success(Invoice(number = invoiceId)))
        }
        override fun fetchInvoicesAsync(userId: String, msisdn: String?, planId: String, startYearMonth: Int?, onComplete: (Result<List<Invoice>>) -> Unit) {
            asked += "network $planId"
            onComplete(network)
        }
    }

    private val user = User(id = "u1", mainMsisdn = "0612345678")
    /**
     * Only the startPeriod values matter for sorting: march's timestamp is the larger, so march
     * counts as newer.
     */
    private val january = Invoice(number = "1", startPeriod = Date(1_700_000_000_000))
    private val march = Invoice(number = "3", startPeriod = Date(1_710_000_000_000))

    @Test
    fun cachedThenNetworkInvoicesNewestFirst() {
        val repository = FakeRepository(listOf(january), Result.success(listOf(january, march)))
        val cache = mutableListOf<List<Invoice>>()
        var result: Result<List<Invoice>>? = null

        // The second argument is null, yet the cache record below carries the user's mainMsisdn.
        InvoicesServiceImpl(repository, FakeSession(user)).loadInvoices("plan1", null, { cache += it }, { result = it })

        // The cache callback ran exactly once, with the cached list.
        assertEquals(listOf(listOf(january)), cache)
        // The network list january, march comes back as 3 then 1 because march has the later start
        // period.
        assertEquals(listOf("3", "1"), result!!.getOrThrow().map { it.number })
        assertEquals(listOf("cache u1 0612345678 plan1", "network plan1"), repository.asked)
    }

    @Test
    fun theOrderIsKeptWhenAStartPeriodIsMissing() {
        val undated = Invoice(number = "x")
        var result: Result<List<Invoice>>? = null
        // An empty cached list must not reach the cache callback, which throws if called; the
        // network order 1, x, 3 is kept because x has no startPeriod.
        InvoicesServiceImpl(FakeRepository(emptyList(), Result.success(listOf(january, undated, march))), FakeSession(user))
            .loadInvoices("plan1", null, { throw AssertionError("an empty cache is not reported") }, { result = it })
        assertEquals(listOf("1", "x", "3"), result!!.getOrThrow().map { it.number })
    }

    @Test
    fun withoutALoggedUserTheCallFailsUnauthorized() {
        var result: Result<List<Invoice>>? = null
        // FakeSession(null) sends loadUser down the no-user branch; the result holds an ApiError
        // keyed by the unauthorized-user id.
        InvoicesServiceImpl(FakeRepository(null, Result.success(emptyList())), FakeSession(null))
            .loadInvoices("plan1", null, {}, { result = it })
        assertEquals(R.id.error_unauthorized_user, (result!!.exceptionOrNull() as ApiError).key)
    }

    @Test
    fun oneInvoiceComesFromTheNetwork() {
        var result: Result<Invoice>? = null
        // fetchInvoice echoes the requested id, so number 42 shows that the id reached the
        // repository.
        InvoicesServiceImpl(FakeRepository(null, Result.success(emptyList())), FakeSession(user)).loadInvoice("plan1", "42") { result = it }
        assertEquals("42", result!!.getOrThrow().number)
    }
}
