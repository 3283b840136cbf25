package ch.beekeeper.features.chat.xmpp.commands

import ch.beekeeper.features.chat.xmpp.XMPPSession
import org.jivesoftware.smack.tcp.XMPPTCPConnection

/**
 * Abstract class that represents a command to interact with a XMPPTCPConnection with smack.
 * A command can be executed once the xmppSession is connected.
 */
internal abstract class XmppCommand<ReturnType> {

    abstract val debugActionName: String

    fun invoke(xmppSession: XMPPSession, connection: XMPPTCPConnection): ReturnType {
        // Runs before any stanza is sent, so a command never executes on a disconnected session.
        xmppSession.assertConnected(debugActionName)
        return executeCommand(connection)
    }

    /**
     * Subclasses do the stanza exchange here; it is reached only through invoke.
     */
    protected abstract fun executeCommand(connection: XMPPTCPConnection): ReturnType
}
