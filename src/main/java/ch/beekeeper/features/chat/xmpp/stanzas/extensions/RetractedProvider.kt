/*
 * Turns a retracted element from the wire into an empty Retracted marker, without reading any
 * attribute or child of the element.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal object RetractedProvider : ExtensionElementProvider<Retracted>() {
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?) = Retracted()
}
