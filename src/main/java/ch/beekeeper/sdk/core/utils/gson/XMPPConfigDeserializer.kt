/*
 * Parses an XMPP configuration JSON object into an XMPPConfigDTO. The host and port come from
 * channels.tcp, the domain, username and secret come from credentials, and the two JID patterns
 * come from the top level.
 */
package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.domains.config.dto.XMPPConfigDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class XMPPConfigDeserializer : JsonDeserializer<XMPPConfigDTO> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): XMPPConfigDTO {
        val jsonObject = json.asJsonObject
        // Every key is required. If an object or field is missing or of the wrong kind, the
        // matching as* call throws, so the parse fails instead of returning a partial config.
        val credentials = jsonObject["credentials"].asJsonObject
        val channels = jsonObject["channels"].asJsonObject
        val tcp = channels["tcp"].asJsonObject

        return XMPPConfigDTO(
            host = tcp["host"].asString,
            port = tcp["port"].asInt,
            xmppDomain = credentials["xmpp_domain"].asString,
            username = credentials["username"].asString,
            secret = credentials["secret"].asString,
            jidPattern = jsonObject["jid_pattern"].asString,
            mucLightJidPattern = jsonObject["muclight_jid_pattern"].asString,
        )
    }
}
