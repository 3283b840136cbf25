/*
 * Wraps the shared JsonConverter.JSON instance to encode values to text, parse text into a
 * JsonObject or a typed value, and read one primitive field. The OrNull and OrEmpty variants catch
 * every Throwable and return null or "". The other variants let the exception propagate.
 */
package ch.beekeeper.clients.shared.sdk.utils

import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

inline fun <reified T> T.convertToJsonStringOrNull(): String? {
    return try {
        val json = JsonConverter.JSON
        // The serializer is resolved from the reified T through the module, so contextual
        // serializers registered there apply.
        json.encodeToString(json.serializersModule.serializer(), this)
    } catch (ignored: Throwable) {
        null
    }
}

inline fun <reified T> T.convertToJsonString(): String {
    val json = JsonConverter.JSON
    return json.encodeToString(json.serializersModule.serializer(), this)
}

fun String.convertToJsonObjectOrNull(): JsonObject? {
    return try {
        // jsonObject throws when the text is valid JSON but not an object, such as [1], so that
        // case also returns null.
        JsonConverter.JSON.parseToJsonElement(this).jsonObject
    } catch (ignored: Throwable) {
        null
    }
}

fun String.convertToJsonObject(): JsonObject {
    return JsonConverter.JSON.parseToJsonElement(this).jsonObject
}

inline fun <reified T> convertFromJsonStringOrNull(jsonString: String): T? {
    return try {
        val json = JsonConverter.JSON
        json.decodeFromString(json.serializersModule.serializer(), jsonString)
    } catch (ignored: Throwable) {
        null
    }
}

inline fun <reified T> convertFromJsonString(jsonString: String): T {
    val json = JsonConverter.JSON
    return json.decodeFromString(json.serializersModule.serializer(), jsonString)
}

fun JsonObject.getPrimitiveValue(key: String): String? {
    // Returns null when the key is absent. jsonPrimitive throws for an object or array value, and
    // a JSON null yields the text "null".
    return this[key]?.jsonPrimitive?.content
}

inline fun <reified T> T.convertToJsonStringOrEmpty(): String {
    return try {
        val json = JsonConverter.JSON
        json.encodeToString(json.serializersModule.serializer(), this)
    } catch (ignored: Throwable) {
        ""
    }
}
