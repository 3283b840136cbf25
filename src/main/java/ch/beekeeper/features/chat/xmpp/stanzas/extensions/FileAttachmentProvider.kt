/*
 * Reads a file-attachment element by scanning for its file child and taking that child's text as
 * JSON to build a FileAttachment. It uses JsonNull when no file child is found or the text fails
 * to parse as JSON syntax.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.sdk.core.utils.gson.GsonUtil

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

object FileAttachmentProvider : ExtensionElementProvider<FileAttachment>() {
    private const val TAG_FILE = "file"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): FileAttachment {
        var jsonData: String? = null

        while (true) {
            val event = parser.next()
            val exit = when (event) {
                XmlPullParser.Event.START_ELEMENT -> {
                    if (parser.name == TAG_FILE) {
                        // nextText consumes up to the end tag of file, so a later file child
                        // overwrites this value.
                        jsonData = parser.nextText().trim()
                    }
                    false
                }
                // Stops once an end tag brings the depth back to the starting element's depth, so
                // end tags of nested children keep the loop going.
                XmlPullParser.Event.END_ELEMENT -> parser.depth <= initialDepth
                XmlPullParser.Event.END_DOCUMENT -> true
                else -> false
            }

            if (exit) break
        }

        if (jsonData == null) return FileAttachment(JsonNull.INSTANCE)

        return try {
            val type = object : TypeToken<JsonElement>() {}.type
            val payload: JsonElement = GsonUtil.gson.fromJson<JsonElement?>(jsonData, type) ?: JsonNull.INSTANCE
            FileAttachment(payload)
        } catch (e: JsonSyntaxException) {
            FileAttachment(JsonNull.INSTANCE)
        }
    }
}
