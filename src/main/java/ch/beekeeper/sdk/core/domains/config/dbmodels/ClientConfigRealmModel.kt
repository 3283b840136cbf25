/*
 * Stores the client configuration as one Realm row holding the user, the channel credentials and
 * the XMPP settings. Tenant and user-tracking JSON are kept as strings, because Realm has no
 * column type for Gson trees. The getters parse those strings back on each call and return null
 * when the data is absent or unparseable.
 */
package ch.beekeeper.sdk.core.domains.config.dbmodels

import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlin.time.Duration

open class ClientConfigRealmModel(
    var user: UserRealmModel? = null,
    var channelCredentials: ChannelCredentialsRealmModel? = null,
    var xmppConfig: XMPPConfigRealmModel? = null,
    tenant: JsonElement? = null,
    userTrackingProperties: JsonArray? = null
) : RealmObject(),
    Updatable {

    /**
     * The key is fixed at 0, so every config shares one primary key and only one config row can
     * exist.
     */
    @PrimaryKey
    private var singleInstanceDummyId: Int = 0

    /**
     * Serialized once at construction, so later changes to the passed JsonElement do not reach the
     * stored string.
     */
    private var serializedTenantJson: String? = tenant?.toJson()

    private var serializedUserTrackingProperties: String? = userTrackingProperties?.toJson()

    override val maxCacheAge: Duration
        get() = ClientConfig.MAX_CACHE_AGE

    override var cacheTimestamp: Long = 0

    fun getTenant(): JsonElement? = runCatching {
        serializedTenantJson?.let {
            val type = object : TypeToken<JsonElement>() {}.type
            GsonUtil.gson.fromJson<JsonElement>(it, type)
        }
    }.getOrNull()

    fun getUserTrackingProperties(): JsonArray? = runCatching {
        serializedUserTrackingProperties?.let {
            val type = object : TypeToken<JsonArray>() {}.type
            GsonUtil.gson.fromJson<JsonArray>(it, type)
        }
    }.getOrNull()
}
