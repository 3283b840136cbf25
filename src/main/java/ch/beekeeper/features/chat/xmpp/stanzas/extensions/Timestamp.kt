/*
 * Parses the server's timestamp element into a Timestamp that holds a Date, and lets callers read
 * it back off a received stanza. The provider and from() share ELEMENT and NAMESPACE, and stamp
 * stays nullable, so callers must cope with a missing date.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.utils.DateUtils
import java.util.Date
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * The time the server stored a message.
 */
internal class Timestamp(val stamp: Date?) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "timestamp"
        const val NAMESPACE = "urn:bkpr:xmpp:timestamp"
        const val ATTR_STAMP = "stamp"

        /**
         * Null when the stanza has no such element or it was not parsed into a Timestamp.
         */
        fun from(stanza: Stanza) = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? Timestamp
    }
}

internal object TimestampProvider : ExtensionElementProvider<Timestamp>() {
    /**
     * The raw attribute, which may be null, is passed straight to parseXMPPDateSafely, and
     * Timestamp keeps whatever that returns.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?) =
        Timestamp(DateUtils.parseXMPPDateSafely(parser.getAttributeValue(Timestamp.ATTR_STAMP)))
}
