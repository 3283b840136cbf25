/*
 * Holds the client configuration: user, channel credentials, XMPP settings, and raw tenant and
 * tracking-property JSON. The raw JSON is parsed into typed values through the shared Gson
 * instance only on first access, and the result is kept for the life of the object. A parse
 * failure yields null instead of throwing. tenantName reads through tenantConfig, so it triggers
 * that parse.
 */
package ch.beekeeper.sdk.core.domains.config.models

import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class ClientConfig(
    val user: User? = null,
    val channelCredentials: ChannelCredentials? = null,
    val xmppConfig: XMPPConfig? = null,
    val tenant: JsonElement? = null,
    val userTrackingPropertiesFromAPI: JsonArray? = null,
) {

    data class KeyValuePair(val key: String, val value: Any?)

    companion object {
        val MAX_CACHE_AGE = 3.toDuration(DurationUnit.MINUTES)
    }

    /**
     * The [userTrackingPropertiesFromAPI] as a map of key to value, or null if they are missing or can't be parsed.
     */
    val userTrackingProperties by lazy {
        runCatching {
            // If a key appears twice, the later entry wins, because associate overwrites earlier
            // ones.
            deserializeUserTrackingProperties()?.let { it.associate { (key, value) -> key to value } }
        }.getOrElse { null }
    }

    private fun deserializeUserTrackingProperties(): List<KeyValuePair>? =
        userTrackingPropertiesFromAPI?.let {
            // The anonymous TypeToken subclass keeps the generic List<KeyValuePair> type, which
            // erasure would otherwise drop.
            val entryType = object : TypeToken<List<KeyValuePair>>() {}.type
            GsonUtil.gson.fromJson(it, entryType)
        }

    val tenantConfig by lazy {
        runCatching {
            tenant?.let {
                val tenantType = object : TypeToken<TenantConfig>() {}.type
                GsonUtil.gson.fromJson<TenantConfig>(it, tenantType)
            }
        }.getOrElse { null }
    }

    val tenantName get() = tenantConfig?.general?.name
}
