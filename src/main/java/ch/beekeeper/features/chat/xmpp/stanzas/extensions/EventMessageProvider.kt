/*
 * Turns an event-message element into an EventMessage by reading the type and invisible attributes
 * and then walking the child elements into a TreeNode tree. Any exception during parsing yields an
 * EventMessage with type "invalid" instead of propagating.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.sdk.core.utils.extensions.TreeNode
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.treeNode

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

object EventMessageProvider : ExtensionElementProvider<EventMessage>() {
    private const val ATTR_INVISIBLE = "invisible"
    private const val ATTR_TYPE = "type"
    private const val TYPE_INVALID = "invalid"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): EventMessage {
        return parseEventMessage(parser) ?: EventMessage(type = TYPE_INVALID)
    }

    /**
     * Every failure, such as a missing type or a payload root that is not an inner node, gives
     * null.
     */
    private fun parseEventMessage(parser: XmlPullParser): EventMessage? = try {
        val type = parser.getAttributeValue(ATTR_TYPE)?.takeUnlessEmpty()
            ?: throw XMPPException("Event message is missing type")
        // A missing attribute gives false, and only the text "true", ignoring case, gives true.
        val invisible = parser.getAttributeValue(ATTR_INVISIBLE).toBoolean()
        val payloadTreeNode = parsePayload(parser)
        // The cast throws when parsePayload returns a leaf, and the catch below turns that into
        // null.
        val children = (payloadTreeNode as TreeNode.InnerNode).children
        EventMessage(type, children, invisible)
    } catch (e: Exception) {
        null
    }

    // Reads the element tree recursively: the first non-empty text of a child element becomes a leaf,
    // otherwise the parsed children are collected under the given tag.
    private fun parsePayload(
        parser: XmlPullParser,
        tag: String = "",
    ): TreeNode {
        var currentTag = tag
        var text: String?
        val children = mutableListOf<TreeNode>()
        var node: TreeNode? = null

        // Example: for <user><id>7</id></user> inside the element, the call for id returns the
        // leaf id to 7 on its end tag. The call for user then returns user with that leaf as its
        // child, and the top call returns an empty-tagged inner node holding user.
        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    currentTag = parser.name
                    children += parsePayload(parser, currentTag)
                }
                XmlPullParser.Event.TEXT_CHARACTERS -> {
                    text = parser.text.trim()
                    // Only the first non-empty text is kept, and the trim discards whitespace
                    // between elements.
                    if (currentTag.isNotEmpty() && text.isNotEmpty() && node == null) {
                        node = treeNode(currentTag to text)
                    }
                }
                XmlPullParser.Event.END_ELEMENT,
                XmlPullParser.Event.END_DOCUMENT,
                -> {
                    return node ?: treeNode(tag to children)
                }
                else -> {}
            }
        }
    }
}
