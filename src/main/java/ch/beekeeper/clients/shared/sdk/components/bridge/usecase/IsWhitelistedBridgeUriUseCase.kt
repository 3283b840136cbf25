/*
 * Decides whether a bridge URI may be loaded. Three checks must all pass: the host matches one of
 * the caller's safe domains or the built-in defaults, the scheme passes the https rule, and the
 * URI has no explicit port.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge.usecase

import ch.beekeeper.clients.shared.sdk.utils.uri.CommonUri

internal class IsWhitelistedBridgeUriUseCase : IsWhitelistedBridgeUriUseCaseType {

    override operator fun invoke(params: IsWhitelistedBridgeUriUseCaseType.Params): Boolean {
        val host = params.uri.host

        return (params.safeDomains + DEFAULT_SAFE_DOMAINS).any { isHostOfDomain(host, it) } &&
                isValidScheme(params.uri, params.allowInsecure) &&
                !params.uri.hasPort
    }

    private fun isHostOfDomain(host: String, domain: String): Boolean {
        // An empty safeDomains entry matches nothing.
        if (domain.isEmpty()) return false
        // Matches the exact host or any subdomain. For example.com, a.example.com passes but
        // badexample.com fails; a leading dot, as in .example.com, admits only subdomains.
        return host == domain || host.endsWith(if (domain.startsWith(".")) domain else ".$domain")
    }

    private fun isValidScheme(uri: CommonUri, allowInsecure: Boolean): Boolean {
        // With allowInsecure, any URI that isWebUrl accepts passes; otherwise https is required
        // except on dev tenant hosts.
        return (allowInsecure && uri.isWebUrl) || isHttpsOrDoesNotRequireHttps(uri)
    }

    private fun isHttpsOrDoesNotRequireHttps(uri: CommonUri): Boolean {
        return uri.isHttps || !requiresHttps(uri.host)
    }

    // Dev tenant hosts are the only ones allowed without https.
    private fun requiresHttps(host: String): Boolean {
        return !host.endsWith(DEV_TENANT_DOMAIN_SUFFIX)
    }

    companion object {
        private const val DEV_TENANT_DOMAIN_SUFFIX = ".devtenant.example"

        private val DEFAULT_SAFE_DOMAINS = setOf(
            "placement.partner-services.example",
            "ct-webapp.k8s.partner-dev.example",
            "preview-placement.partner-services.example",
        )
    }
}
