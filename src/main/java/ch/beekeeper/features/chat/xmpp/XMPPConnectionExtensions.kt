package ch.beekeeper.features.chat.xmpp

import org.jivesoftware.smack.XMPPConnection

/**
 * Connected and logged in, so stanzas can be exchanged.
 */
internal val XMPPConnection.isFullyConnected: Boolean
    get() = isConnected && isAuthenticated
