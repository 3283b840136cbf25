/*
 * Contract for the bridge URI whitelist check; Params holds the URI, the insecure flag and extra
 * safe domains.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge.usecase

import ch.beekeeper.clients.shared.sdk.utils.uri.CommonUri

interface IsWhitelistedBridgeUriUseCaseType {
    fun invoke(params: Params): Boolean

    data class Params(
        val uri: CommonUri,
        val allowInsecure: Boolean,
        val safeDomains: Set<String>,
    )
}
