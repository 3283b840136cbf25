/*
 * Puts cookies into the app-wide WebView CookieManager so pages carry the session and client
 * details. setCookiesForTenant builds the tenant origin from the user's API credentials and sets a
 * login token cookie plus the default SDK cookies. setDefaultCookies sets only the defaults for
 * any base URL. persistCookies flushes the store in the background, and clearCookies removes every
 * cookie.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.utils.BeekeeperUrls

import org.jetbrains.anko.doAsync

object CookieHelper {

    fun setCookiesForTenant(context: Context, userSession: UserSession) {
        // Without API authentication no cookies are set at all.
        if (userSession.isAuthenticatedForApi) {
            val apiCredentials = userSession.apiCredentials
            val domainName = apiCredentials.domainName
            val urlScheme = BeekeeperUrls.getUrlSchemeForDomainName(domainName, apiCredentials.https)
            val url = Uri.Builder().scheme(urlScheme).authority(domainName).build().toString()
            // Map plus lets right-hand keys win on duplicates; the two maps share no keys.
            val cookies = generateCookiesForTenant(apiCredentials) + generateDefaultCookies(context)
            setCookies(url, cookies)
        }
    }

    private fun setCookies(url: String, cookies: Map<String, String>) {
        val cookieManager = CookieManager.getInstance()
        // Each pair is set separately with path=/ so it applies to every path on that host.
        cookies.forEach { (key, value) ->
            cookieManager.setCookie(url, "$key=$value; path=/")
        }
    }

    /**
     * Generates cookies for tenant.
     */
    private fun generateCookiesForTenant(apiCredentials: ApiCredentials): Map<String, String> =
            mapOf(
                    "login" to apiCredentials.token
            )

    /**
     * Persists cookies.
     */
    fun persistCookies() {
        // flush writes cookies to storage; running it via doAsync keeps that work off the calling
        // thread.
        doAsync { CookieManager.getInstance().flush() }
    }

    fun clearCookies() {
        // The null callback means the caller is not told when removal finishes.
        CookieManager.getInstance().removeAllCookies(null)
    }

    fun setDefaultCookies(context: Context, baseUrl: String) {
        setCookies(baseUrl, generateDefaultCookies(context))
    }

    private fun generateDefaultCookies(context: Context): Map<String, String> =
            mapOf(
                    "bkpr_mode" to "hybrid",
                    "sdk-version" to "11.1.0b13",
                    "sdk-platform" to "android",
                    "sdk-bundle-id" to context.packageName
            )
}
