package ch.beekeeper.sdk.core.domains.config.dto

import ch.beekeeper.sdk.core.utils.gson.XMPPConfigDeserializer
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(XMPPConfigDeserializer::class)
data class XMPPConfigDTO(
    val host: String,
    val port: Int,
    val xmppDomain: String,
    val username: String,
    val secret: String,
    val jidPattern: String,
    val mucLightJidPattern: String,
)
