package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel
import ch.beekeeper.sdk.core.utils.extensions.toRealmListOfString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The server sends operations as an object keyed by operation name; only the names are kept.
 */
class HATEOASOperationsDeserializer : JsonDeserializer<HATEOASOperationsRealmModel> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): HATEOASOperationsRealmModel =
        HATEOASOperationsRealmModel().also {
            it.operations = json.asJsonObject.keySet().toList().toRealmListOfString()
        }
}
