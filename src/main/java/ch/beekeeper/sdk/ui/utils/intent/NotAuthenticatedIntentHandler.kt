/*
 * Sorts an intent received while no user is signed in into a result the caller acts on.
 * handleIntent checks for a login link, then an SSO callback, then a share intent, and sends each
 * to its own private handler. An intent that matches none of these gives a successful null. Only
 * the SSO path has side effects: it pulls authentication from the callback URI and stores the
 * account.
 */
package ch.beekeeper.sdk.ui.utils.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.core.authentication.SecureAuthentication
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase
import ch.beekeeper.sdk.ui.utils.IntentUtils
import javax.inject.Inject

class NotAuthenticatedIntentHandler @Inject constructor(
    private val context: Context,
    private val storeAccountUseCase: StoreAccountUseCase,
    private val sharingAnalytics: SharingAnalytics,
) {

    /**
     * Tells the caller what to do next: open login with the given URL, continue after the SSO
     * account was stored, or finish a share attempt.
     */
    sealed interface HandlerResult {
        data class LoginWithCustomUrl(val url: String) : HandlerResult
        data object SSOLoginCredentialsSaved : HandlerResult
        data object ShareIntentHandled : HandlerResult
    }

    /**
     * The first matching check wins, so an intent fitting several kinds is treated as a login link
     * before SSO or sharing.
     */
    suspend fun handleIntent(intent: Intent): Result<HandlerResult?> = when {
        IntentUtils.isLoginLinkIntent(intent) -> {
            handleLoginLinkIntent(intent)
        }

        IntentUtils.isSSOLoginIntent(context, intent) -> {
            val data = intent.data!!
            handleSSOTokenUrl(data)
        }

        IntentUtils.isShareIntent(intent) -> {
            handleSharingIntent()
        }

        else -> {
            Result.success(null)
        }
    }

    private suspend fun handleSSOTokenUrl(
        url: Uri,
    ): Result<HandlerResult?> = suspendRunCatching {
        logInfo("Using SSO token from external SSO callback URL")

        val authentication = SecureAuthentication.extractAuthenticationFromUrl(uri = url)

        logInfo("Storing account extracted from SSO URL")

        storeAccountUseCase(
            params = StoreAccountUseCase.Params(
                authentication = authentication,
                isHttps = true,
            ),
        )

        HandlerResult.SSOLoginCredentialsSaved
    }

    private fun handleLoginLinkIntent(intent: Intent): Result<HandlerResult?> {
        val data = intent.data!!
        return Result.success(HandlerResult.LoginWithCustomUrl(data.toString()))
    }

    private fun handleSharingIntent(): Result<HandlerResult?> {
        // Only records the event; the shared content itself is never read here.
        sharingAnalytics.trackSharingExtensionNotAuthenticated()
        return Result.success(HandlerResult.ShareIntentHandled)
    }
}
