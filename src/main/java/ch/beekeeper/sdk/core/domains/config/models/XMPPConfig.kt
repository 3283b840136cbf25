/*
 * Carries the connection settings for an XMPP session, each field defaulting to empty or zero,
 * plus fixed timeouts and a builder for the resource part of a JID.
 */
package ch.beekeeper.sdk.core.domains.config.models

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

public data class XMPPConfig(
    public val host: String = "",
    public val port: Int = 0,
    public val xmppDomain: String = "",
    public val username: String = "",
    public val secret: String = "",
    public val jidPattern: String = "",
    public val mucLightJidPattern: String = ""
) {

    public companion object {

        public val DEFAULT_REPLY_TIMEOUT: Duration = 20.seconds
        public val CONNECTION_TIMEOUT: Duration = 20.seconds
        public val PING_INTERVAL: Duration = 15.seconds
        public val PING_TIMEOUT: Duration = 10.seconds

        /**
         * Appends the installation id to a fixed prefix, so "abc" yields "Android-11.1.0-abc".
         */
        public fun getJidResource(appInstallationId: String): String {
            return "Android-11.1.0-$appInstallationId"
        }
    }
}
