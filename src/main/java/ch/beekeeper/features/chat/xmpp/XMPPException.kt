package ch.beekeeper.features.chat.xmpp

open class XMPPException(message: String? = null, exception: Throwable? = null) : Exception(message, exception) {
    constructor(exception: Throwable) : this(exception.message, exception)
}

class XMPPNotConnectedException(debugActionName: String) :
    XMPPException("XMPP not connected, cannot perform $debugActionName")

class XMPPTimeoutException(message: String) : XMPPException(message)

interface XMPPTimeoutListener {
    fun onRequestTimeout()
    fun onPingTimeout()
}
