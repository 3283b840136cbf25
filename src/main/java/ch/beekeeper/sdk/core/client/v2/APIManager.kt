/*
 * Gates API calls on ready credentials, runs them through BeekeeperServices and rewrites their
 * failures. Authentication errors can be checked against TokenManager, which decides whether
 * UserSession is marked expired, and Beekeeper errors while offline become a no-internet error.
 * call only maps callWithResponse's result to its body, so both share the same error handling.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logWarn

import io.reactivex.Single

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.Call

@CoreScope
class APIManager @Inject constructor(

        private val tokenManager: TokenManager,

        private val userSession: UserSession,

        private val network: NetworkConnectionMonitor

) {

    /**
     * Runs [call] and emits the body of its response.
     */
    fun <T> call(call: Call<T>,
                 handleAuthErrors: Boolean = false,
                 useCustomCredentials: Boolean = false
    ): Single<T> = callWithResponse(call, handleAuthErrors, useCustomCredentials).map { it.body }

    fun <T> callWithResponse(call: Call<T>,
                             handleAuthErrors: Boolean = false,
                             useCustomCredentials: Boolean = false
    ): Single<APIResponse<T>> {

        // Custom credentials skip the session check, so such calls run even before UserSession is
        // authenticated for the API.
        return if (useCustomCredentials || userSession.isAuthenticatedForApi) {
            BeekeeperServices.enqueue(call).onErrorResumeNext { error ->
                when {
                    // Branches are tried in order: a 401 goes to the token check only when
                    // handleAuthErrors is set, and it does so even while the device is offline.
                    handleAuthErrors && error is BeekeeperServiceException && error.isAuthenticationError ->
                        handleAuthenticationError(call, error)

                    // Only BeekeeperServiceException is rewritten here; other errors, and any
                    // error while connected, pass through unchanged.
                    error is BeekeeperServiceException && !network.isConnected -> {
                        Single.error(BeekeeperServiceException("No internet connection", NoInternetException))
                    }

                    else -> Single.error(error)
                }
            }
        } else {
            logWarn("Ignoring API request, token or domain name not ready")
            // The error reaches the subscriber only after MISSING_CREDENTIALS_ERROR_DELAY seconds
            // (20), because the delayError argument is true.
            Single.error<APIResponse<T>>(IllegalStateException("Cannot make API call before credentials are ready"))
                    .delay(MISSING_CREDENTIALS_ERROR_DELAY, TimeUnit.SECONDS, true)
        }

    }

    private fun <T> handleAuthenticationError(call: Call<T>, error: BeekeeperServiceException): Single<APIResponse<T>> {
        // If the token status check itself fails, that error replaces the original one; a token
        // that is still valid yields an IOException, so the 401 is not treated as an expiry.
        return tokenManager.isInvalid().flatMap { isInvalid ->
            return@flatMap when (isInvalid) {
                true -> {

                    logException(RuntimeException("Authentication error on ${call.request().method} ${call.request().url.encodedPath}"))

                    // onSessionExpired is called only while the session still counts as
                    // authenticated for the API; the original 401 is re-emitted either way.
                    val wasAuthenticatedForApi = userSession.isAuthenticatedForApi

                    if (wasAuthenticatedForApi) {
                        userSession.onSessionExpired()
                    }

                    return@flatMap Single.error(error)
                }

                else -> {
                    Single.error(IOException("Failed to check auth token"))
                }
            }
        }
    }

    companion object {

        private const val MISSING_CREDENTIALS_ERROR_DELAY = 20L

    }

}
