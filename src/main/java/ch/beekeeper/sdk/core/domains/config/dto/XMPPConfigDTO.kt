/*
 * XMPP connection settings as immutable values; no parameter has a default, so every field must be
 * supplied when one is built.
 */
package ch.beekeeper.sdk.core.domains.config.dto

data class XMPPConfigDTO(
    val host: String,
    val port: Int,
    val xmppDomain: String,
    val username: String,
    val secret: String,
    val jidPattern: String,
    val mucLightJidPattern: String,
)
