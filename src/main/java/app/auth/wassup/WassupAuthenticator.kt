/*
 * Signs a user in by turning an authentication configuration into request headers, registering
 * them for the user-info endpoint's host, fetching user info and mapping its account into a User.
 * Cookie and implicit configs send a wassup cookie, hack configs use the optional header provider,
 * and other configs fail before any request. Logout undoes the header registration and clears the
 * HTTP cache.
 */
package app.auth.wassup

import android.net.Uri
import app.auth.flow.AuthenticationHandler
import app.config.AuthenticationWayConfig
import app.core.ApiError
import eden.client.EdenUserInfoRepository
import app.http.ApiFactory
import app.network.NetworkResultHandler
import app.user.UserSession
import app.wassup.translator.NoopUnitHandler
import app.wassup.translator.WassupTranslatorService
import com.orange.myorange.ocd.R
import com.orange.omnis.config.CookieAuthenticationConfig
import com.orange.omnis.config.HackAuthenticationConfig
import com.orange.omnis.config.ImplicitAuthenticationConfig
import com.orange.omnis.config.WTAuthenticationConfig
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.domain.user.User
import com.orange.omnis.eden.entities.UserInfoDto
import eden.client.HeaderInterceptor
import eden.client.InterceptorRouter
import java.util.Locale

class WassupAuthenticator(
    private val endPointUrl: String,
    private val headersProvider: ((String) -> Map<String, String>)?,
    private val edenAuthInterceptor: InterceptorRouter,
    private val edenRepository: EdenUserInfoRepository,
    private val userService: UserSession,
    private val wassupTranslatorRepository: WassupTranslatorService
) : NetworkResultHandler(), AuthenticationHandler {
    /**
     * Config handling comes first: branches that cannot build headers report a failure and return,
     * while the others only set headers and fall through to the shared fetch.
     */
    override fun authenticate(authenticationWayConfig: AuthenticationWayConfig, onComplete: (Result<User>) -> Unit) {
        var headers = mapOf<String, String>()
        if (authenticationWayConfig.isSupported) {

            when (authenticationWayConfig) {
                is WTAuthenticationConfig -> {
                    // Even a successful translator call ends as a failure with
                    // error_wassup_translator_user, and a failure forwards its exception
                    // unchanged.
                    val translatorResult: (Result<Unit>) -> Unit = {
                        if (it.isSuccess)
                            onComplete(Result.failure(ApiError(R.id.error_wassup_translator_user)))
                        if (it.isFailure) {
                            it.exceptionOrNull()?.let { exception ->
                                onComplete(Result.failure(exception))
                            }
                        }
                    }

                    // Always false: the translator always reports "not implemented"
                    if (null == "OSK") {
                        wassupTranslatorRepository.enqueueCall(
                            wassupTranslatorRepository.wassupTranslatorApi.authorize(
                                app = authenticationWayConfig.hostId ?: "",
                                code = authenticationWayConfig.code ?: ""
                            ),
                            translatorResult,
                            NoopUnitHandler
                        )
                    } else {
                        val message = ApiError(R.id.error_not_implemented)
                        translatorResult.invoke(Result.failure(message))
                    }
                    // Returns so the WT path never fetches user info.
                    return
                }
                is CookieAuthenticationConfig -> {
                    // A cookie of abc becomes the header Cookie: wassup=abc, and a null cookie
                    // leaves the header map empty.
                    headers =
                        authenticationWayConfig.cookie?.let { mapOf("Cookie" to "wassup=$it") }
                            ?: emptyMap()
                }
                is ImplicitAuthenticationConfig -> {
                    headers =
                        authenticationWayConfig.cookie?.let { mapOf("Cookie" to "wassup=$it") }
                            ?: emptyMap()
                }
                is HackAuthenticationConfig -> {
                    // A null session reaches the provider as an empty string, and with no provider
                    // the headers stay empty.
                    headers = headersProvider?.invoke(authenticationWayConfig.session ?: "") ?: mapOf()
                }
                else -> {
                    val message = ApiError(R.id.error_not_implemented)
                    onComplete(Result.failure(message))
                    return
                }
            }
        } else {
            // Unsupported configs are rejected up front with error_invalid_parameters_format and
            // no request.
            onComplete(Result.failure(ApiError(R.id.error_invalid_parameters_format)))
            return
        }

        // Headers
        val host = Uri.parse(endPointUrl).host
        // If endPointUrl has no parsable host, no interceptor is registered, but the user-info
        // fetch still runs.
        if (host != null) {
            edenAuthInterceptor.put(host, HeaderInterceptor(headers))
        }
        // Falls back to the device default locale, so a language of fr is sent as FR, with
        // Locale.ROOT keeping the uppercasing locale-independent.
        val language = (userService.preferredLocaleLiveData.value
            ?: Locale.getDefault()).language.uppercase(Locale.ROOT)
        // Each outcome makes exactly one onComplete call: a DTO with an account succeeds, a DTO
        // without an account or a successful null result fails as unauthorized, and a failed fetch
        // forwards its exception.
        val result: (Result<UserInfoDto?>) -> Unit = { result ->
            result.getOrNull()?.let { userInfoDto ->
                val account = userInfoDto.account
                if (account != null) {
                    // A missing id or user name becomes an empty string, last name and email are
                    // left empty, and the plan type is parsed from account.planType.
                    val user = User(
                        id = account.id ?: "",
                        firstname = account.userName ?: "",
                        lastname = "",
                        email = "",
                        mainMsisdn = account.msisdn,
                        mainPlanType = Plan.PlanType.parse(account.planType)
                    )
                    onComplete(Result.success(user))
                } else {
                    onComplete(Result.failure(ApiError(R.id.error_unauthorized_user)))
                }
            }
            if (result.isSuccess && result.getOrNull() == null) {
                onComplete(Result.failure(ApiError(R.id.error_unauthorized_user)))
            }
            result.exceptionOrNull()?.let {
                onComplete(Result.failure(it))
            }
        }
        edenRepository.fetchUserInfoAsync(
            null,
            language,
            result
        )
    }

    /**
     * Undoes the login side effects: it removes the host's header interceptor and evicts the HTTP
     * cache if one exists, then reports success at once with no network call.
     */
    override fun logout(onComplete: (Result<Unit>) -> Unit) {
        val host = Uri.parse(endPointUrl).host
        if (host != null) {
            edenAuthInterceptor.remove(host)
        }

        ApiFactory.cache()?.evictAll()
        onComplete(Result.success(Unit))
    }
}
