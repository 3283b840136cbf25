/*
 * Parses the JSON body of a chat-state-addons element into a ChatStateAddons. It first reads the
 * JSON into lenient records whose fields may be absent, then keeps only the well-formed entries
 * via sanitize.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.sdk.core.utils.gson.GsonUtil

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

object ChatStateAddonsProvider : ExtensionElementProvider<ChatStateAddons>() {
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ChatStateAddons {
        val list: List<ChatStateAddon> = try {
            val json = parser.nextText()
            val type = object : TypeToken<List<LenientChatStateAddon>>() {}.type
            // A JSON null body makes Gson return null, which becomes an empty list.
            val lenientList: List<LenientChatStateAddon> = GsonUtil.gson.fromJson<List<LenientChatStateAddon>?>(json, type) ?: emptyList()
            lenientList.mapNotNull {
                sanitize(it)
            }
        } catch (e: JsonSyntaxException) {
            emptyList()
        } catch (e: JsonParseException) {
            emptyList()
        }

        return ChatStateAddons(list)
    }

    // Drops addons without a type; data that is not a JSON object becomes an empty object.
    private fun sanitize(addon: LenientChatStateAddon): ChatStateAddon? {
        return ChatStateAddon(
            type = addon.type?.takeIf { it.isNotEmpty() } ?: return null,
            data = addon.data as? JsonObject ?: JsonObject(),
        )
    }

    /**
     * Fields are nullable so entries lacking a key still parse, and data as JsonElement accepts
     * any JSON value, which sanitize then narrows.
     */
    private data class LenientChatStateAddon(
        val type: String? = null,
        val data: JsonElement? = null,
    )
}
