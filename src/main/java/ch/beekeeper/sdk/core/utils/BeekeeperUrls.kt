/*
 * Classifies incoming Android Uris and builds tenant, login and API URLs. The Uris it classifies
 * are custom-scheme login, QR scanner and deep links, external-app links, and tenant or
 * safe-domain web links. Scheme choice for built URLs goes through getUrlSchemeForDomainName and
 * requiresHttps: a domain gets https unless it ends with the dev-tenant suffix and enforceHttps is
 * false. The safe-domain suffix set is state shared by isBeekeeperUri and forceHttpsIfNeeded.
 * SAFE_DOMAINS is derived from that set in init, so the set's declaration must stay above the init
 * block, since initializers run in textual order.
 */
package ch.beekeeper.sdk.core.utils

import android.net.Uri
import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.utils.extensions.hasNoPort
import ch.beekeeper.sdk.core.utils.extensions.isHttps
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

object BeekeeperUrls {

    private const val BEEKEEPER_URL_SCHEME = "beekeeper"
    private const val EXTERNAL_APP_SCHEME = "app"

    private const val AUTHENTICATION_URL_HOST = "login"
    private const val DEEP_LINK_URL_HOST = "deep-link"
    private const val QR_SCANNER_URL_HOST = "qr-scanner"
    private const val RESET_PASSWORD_PATH = "/reset-password"
    private const val LOGIN_PATH = "/login"
    private const val QR_LOGIN_PATH = "quick-login"

    private const val SELF_SERVICE_DOMAIN = "start.workspace-one.example"

    private const val DEV_TENANT_DOMAIN_SUFFIX = ".devtenant.example"
    private const val API_ROOT_PATH = "/api/2/"

    private const val DUMMY_DOMAIN = "dummy.workspace-one.example"

    val SAFE_DOMAINS: List<String>
    private val SAFE_DOMAIN_SUFFIXES: HashSet<String> = hashSetOf(
        ".workspace-one.example",
        ".workspace-two.example",
        DEV_TENANT_DOMAIN_SUFFIX
    )

    init {
        // Only the leading dot is stripped, so ".workspace-two.example" becomes
        // "workspace-two.example"; the list follows HashSet iteration order, not declaration
        // order.
        SAFE_DOMAINS = SAFE_DOMAIN_SUFFIXES.map { it.removePrefix(".") }
    }

    /**
     * A getter, so each access builds a new Uri with https, the fixed domain and the "/api/2/"
     * path.
     */
    val apiBaseUrl: Uri
        get() = Uri.Builder()
            .scheme("https")
            .authority(DUMMY_DOMAIN)
            .path(API_ROOT_PATH)
            .build()

    fun isAuthenticationUri(uri: Uri): Boolean {
        return uri.scheme == BEEKEEPER_URL_SCHEME && uri.host == AUTHENTICATION_URL_HOST && uri.pathSegments.size >= 2
    }

    fun isQRScannerUri(uri: Uri): Boolean {
        return uri.scheme == BEEKEEPER_URL_SCHEME && uri.host == QR_SCANNER_URL_HOST
    }

    /**
     * Check whether a URL can be considered as part of Beekeeper's login flow
     * (login and reset password page).
     */
    fun isLoginUrlPartOfLoginFlow(uri: Uri): Boolean {
        // The path must match exactly, so "/login/" with a trailing slash fails.
        return isBeekeeperUri(uri) && (uri.path == LOGIN_PATH || uri.path == RESET_PASSWORD_PATH)
    }

    fun isQuickLoginUri(uri: Uri): Boolean {
        // Only the path is checked, not scheme or host: "/quick-login/abc" matches on any domain,
        // while "/quick-login/abc/def" does not.
        return uri.pathSegments.size == 2 && uri.pathSegments[0] == QR_LOGIN_PATH
    }

    fun isExternalAppUri(uri: Uri): Boolean {
        return uri.scheme == EXTERNAL_APP_SCHEME
    }

    fun isCurrentTenantUri(
        uri: Uri,
        userCredentials: UserCredentials,
        allowInsecure: Boolean = false
    ): Boolean {
        // The host may match either of the two credential domains, ignoring case.
        val hostMatches =
            uri.host.equals(userCredentials.apiCredentials.domainName, ignoreCase = true)
                    || uri.host.equals(userCredentials.tenantFQDN, ignoreCase = true)

        // With allowInsecure, any web URL passes without the https rule; otherwise isValidScheme
        // applies it.
        val schemeValid = (allowInsecure && uri.isWebUrl()) || isValidScheme(uri)

        return hostMatches && schemeValid && uri.hasNoPort()
    }

    private fun isValidScheme(uri: Uri): Boolean {
        // A web URL passes unless it is not https and its host lacks the dev-tenant suffix;
        // non-web schemes always fail.
        if (uri.isWebUrl()) {
            if (!uri.isHttps() && requiresHttps(uri.host.orEmpty())) {
                return false
            }
            return true
        }
        return false
    }

    fun isBeekeeperUri(uri: Uri): Boolean {
        // Each suffix starts with a dot, so "a.workspace-one.example" passes but the bare
        // "workspace-one.example" host does not.
        return SAFE_DOMAIN_SUFFIXES.any { uri.host?.endsWith(it) == true } &&
                uri.isWebUrl() &&
                uri.hasNoPort()
    }

    fun isDeepLinkingUri(uri: Uri?, packageName: String): Boolean {
        // A null uri, scheme or host falls through to false; the scheme may be the fixed one or
        // the app's package name, compared ignoring case.
        uri?.apply {
            val scheme = scheme ?: return false
            val host = host ?: return false
            return ((scheme.equals(BEEKEEPER_URL_SCHEME, true) ||
                    scheme.equals(packageName, true)) &&
                    host.equals(DEEP_LINK_URL_HOST, true)) &&
                    hasNoPort()
        }
        return false
    }

    fun getBaseUrl(domainName: String, enforceHttps: Boolean): Uri {
        return Uri.Builder()
            .scheme(getUrlSchemeForDomainName(domainName, enforceHttps))
            .authority(domainName)
            .build()
    }

    fun getLoginUrl(domainName: String, enforceHttps: Boolean, disableSSO: Boolean = false): Uri {
        // An empty domain falls back to the self-service domain.
        val domain = domainName.takeUnlessEmpty() ?: SELF_SERVICE_DOMAIN

        val urlBuilder = Uri.Builder()
            .scheme(getUrlSchemeForDomainName(domain, enforceHttps))
            .authority(domain)
            .path(LOGIN_PATH)

        return if (disableSSO) urlBuilder.appendQueryParameter("sso", "0").build()
        else urlBuilder.build()
    }

    fun getUrlSchemeForDomainName(domainName: String, enforceHttps: Boolean): String {
        // For example, "x.devtenant.example" with enforceHttps false yields "http"; any other
        // domain yields "https".
        return if (enforceHttps || requiresHttps(domainName)) {
            "https"
        } else {
            "http"
        }
    }

    private fun requiresHttps(domainName: String): Boolean {
        return !domainName.endsWith(DEV_TENANT_DOMAIN_SUFFIX)
    }

    fun forceHttpsIfNeeded(uri: Uri): Uri {
        // Only safe-domain web URIs that need https are upgraded; other URIs, such as external
        // http links, are returned unchanged.
        if (!uri.isHttps() && isBeekeeperUri(uri) && requiresHttps(uri.host.orEmpty())) {
            return uri.buildUpon().scheme("https").build()
        }
        return uri
    }

    fun toAbsoluteUrl(uri: Uri, domainName: String, enforceHttps: Boolean): Uri {
        if (uri.isAbsolute) {
            return uri
        }

        return with(getBaseUrl(domainName, enforceHttps)) {
            uri.buildUpon()
                .authority(authority)
                .scheme(scheme)
                .build()
        }
    }

    fun makeTenantUrl(domainName: String, enforceHttps: Boolean): String? =
        getTenantUrlBuilder(domainName, enforceHttps)?.build()?.toString()

    fun makeApiUrl(domainName: String, enforceHttps: Boolean): String? =
        getTenantUrlBuilder(domainName, enforceHttps)?.path(API_ROOT_PATH)?.build()?.toString()

    /**
     * Shared by makeTenantUrl and makeApiUrl; an empty domain yields null, so callers get null
     * rather than a URL with no host.
     */
    private fun getTenantUrlBuilder(domainName: String, enforceHttps: Boolean): Uri.Builder? {
        return if (domainName.isNotEmpty()) {
            Uri.Builder()
                .scheme(getUrlSchemeForDomainName(domainName, enforceHttps))
                .authority(domainName)
        } else {
            null
        }
    }
}
