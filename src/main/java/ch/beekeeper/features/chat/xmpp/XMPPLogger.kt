/*
 * Sends Smack's debugger output for a connection to Android's debug log under the XMPP tag, with
 * the throwable when one is given.
 */
package ch.beekeeper.features.chat.xmpp

import android.util.Log

import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.debugger.AbstractDebugger

internal class XMPPLogger(connection: XMPPConnection) :
    AbstractDebugger(connection) {

    override fun log(logMessage: String) {
        Log.d(TAG, logMessage)
    }

    override fun log(logMessage: String?, throwable: Throwable?) {
        Log.d(TAG, logMessage, throwable)
    }

    companion object {
        private const val TAG = "XMPP"
    }

}
