package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.clients.shared.sdk.components.network.models.HATEOASOperations
import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel
import ch.beekeeper.sdk.core.domains.config.dto.XMPPConfigDTO
import ch.beekeeper.sdk.core.domains.files.mappers.toDomainModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

/**
 * The one Gson setup for API bodies and stored JSON. Dates are written as ISO 8601; reading also
 * accepts any ISO 8601 form the server sends.
 */
object GsonUtil {

    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

    val gson: Gson = GsonBuilder()
        .setDateFormat(DATE_FORMAT)
        .registerTypeAdapter(XMPPConfigDTO::class.java, XMPPConfigDeserializer())
        .registerTypeAdapter(HATEOASOperationsRealmModel::class.java, HATEOASOperationsDeserializer())
        .registerTypeAdapter(HATEOASOperations::class.java, JsonDeserializer { json, type, context ->
            HATEOASOperationsDeserializer().deserialize(json, type, context).toDomainModel()
        })
        .registerTypeAdapterFactory(ProfileFieldValueAdapterFactory())
        .create()
}
