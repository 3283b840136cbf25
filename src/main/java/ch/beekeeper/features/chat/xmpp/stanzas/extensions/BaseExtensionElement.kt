/*
 * Supplies the fixed element name and namespace that each extension element in this package
 * reports. Its default toXML throws, so a subclass that is actually sent must override it.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment

abstract class BaseExtensionElement(
    element: String,
    namespace: String,
) : ExtensionElement {

    private val elementNameValue = element

    private val namespaceValue = namespace
    override fun getElementName(): String {
        return elementNameValue
    }

    override fun getNamespace(): String {
        return namespaceValue
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        throw RuntimeException("This element should never be serialized")
    }
}
