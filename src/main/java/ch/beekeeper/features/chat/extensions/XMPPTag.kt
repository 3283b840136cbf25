package ch.beekeeper.features.chat.extensions

import ch.beekeeper.clients.shared.sdk.components.logging.LogTag

/**
 * Prefix used to group XMPP connection log messages.
 */
object XMPPTag : LogTag {
    override val tag = "[XMPP]"
}
