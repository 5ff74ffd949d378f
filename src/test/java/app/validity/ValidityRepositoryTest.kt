/*
 * Tests the ValidityLoader that ValidityModules.validityModule builds, by importing that module
 * into a small Kodein container with fake bindings. The fakes are shared preferences named
 * "validity", a Session holding a fixed user or none, and a Provider that hands back one fixed
 * Result. Each test calls fetchValidity and checks the result passed on. A success stores the
 * bundled and expired flags as strings, and a missing expiry date turns into a failure. A provider
 * failure passes through unchanged, and having no signed-in user gives an unauthorized ApiError.
 */
package app.validity

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.robolectric.RuntimeEnvironment
import app.core.ApiError
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import java.util.Locale

/**
 * Line validity: the loader the card asks, as validityModule builds it, and the rules it
 * applies to what the provider answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidityRepositoryTest {

    /**
     * loadUser runs action when a user is present and onNoLoggedUser otherwise. Setting a user or
     * a locale changes nothing except calling onComplete.
     */
    private class Session(private val user: User?) : UserSession {
        override val userLiveData: LiveData<User?> = MutableLiveData(user)
        override val preferredLocaleLiveData: LiveData<Locale> = MutableLiveData(Locale.ENGLISH)
        override fun loadUser(action: (User) -> Unit, onNoLoggedUser: () -> Unit) =
            if (user != null) action(user) else onNoLoggedUser()
        override fun setLoggedUser(user: User?, onComplete: () -> Unit) = onComplete()
        override fun setPreferredLocale(preferredLanguage: Locale) {}
    }

    /**
     * Answers at once on the caller's thread, which lets each test read its result right after
     * calling fetchValidity.
     */
    private class Provider(private val answer: Result<ValidityData>) : ValidityProvider {
        override fun fetchValidity(onComplete: (Result<ValidityData>) -> Unit) = onComplete(answer)
    }

    private val prefs: SharedPreferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("validity", Context.MODE_PRIVATE)

    private fun loader(user: User?, answer: Result<ValidityData>): ValidityLoader {
        val kodein = Kodein {
            bind<SharedPreferences>() with instance(prefs)
            bind<UserSession>() with instance(Session(user))
            bind<ValidityProvider>() with instance(Provider(answer))
            import(ValidityModules.validityModule)
        }
        // The loader's type is inferred from the function's return type.
        return kodein.direct.instance()
    }

    /**
     * Only expiryDate varies. The other fields are fixed so that results can be matched on 12
     * remaining days and on the two flags.
     */
    private fun validity(expiry: Date?) = ValidityData().apply {
        expiryDate = expiry
        remainingDays = 12
        bundledNumber = true
        expired = false
    }

    @Test
    fun validityOfTheSignedInLineIsReportedAndItsFlagsStored() {
        var result: Result<ValidityData>? = null
        loader(User(id = "u1", mainMsisdn = "0700000001"), Result.success(validity(Date(0))))
            .fetchValidity { result = it }

        assertEquals(12, result!!.getOrThrow().remainingDays)
        assertEquals("true", prefs.getString("validity_isBundled", null))
        // The flags are stored as the strings "true" and "false", read back with a null default,
        // so a missing key would fail the assertion.
        assertEquals("false", prefs.getString("validity_isExpired", null))
    }

    @Test
    fun validityWithoutExpiryDateIsAFailure() {
        var result: Result<ValidityData>? = null
        loader(User(id = "u1"), Result.success(validity(null))).fetchValidity { result = it }

        assertTrue(result!!.isFailure)
        assertEquals("failed", result!!.exceptionOrNull()!!.message)
    }

    @Test
    fun providerFailureIsPassedOn() {
        var result: Result<ValidityData>? = null
        val error = ApiError(R.id.error_internal)
        loader(User(id = "u1"), Result.failure(error)).fetchValidity { result = it }

        // The very same ApiError instance comes back, not a copy or a wrapper.
        assertEquals(error, result!!.exceptionOrNull())
    }

    @Test
    fun withoutSignedInUserTheAnswerIsUnauthorized() {
        var result: Result<ValidityData>? = null
        loader(null, Result.success(validity(Date(0)))).fetchValidity { result = it }

        assertEquals(R.id.error_unauthorized_user, (result!!.exceptionOrNull() as ApiError).key)
    }
}
