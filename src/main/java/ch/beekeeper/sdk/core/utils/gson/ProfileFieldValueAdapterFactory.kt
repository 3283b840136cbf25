package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dto.ProfileFieldDTO
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * A profile field carries its value under "value", typed by the field's type: a checkbox's is a
 * boolean, a user select's a profile and any other type's a text. It is read into the model's
 * property for that type and written back under "value" the same way.
 */
class ProfileFieldValueAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val textProperty = when (type.rawType) {
            ProfileFieldRealmModel::class.java -> "valueAsText"
            ProfileFieldDTO::class.java -> "valueAsString"
            else -> return null
        }
        val delegate = gson.getDelegateAdapter(this, type)
        val elements = gson.getAdapter(JsonElement::class.java)

        fun JsonObject.valueProperty() = when (get("type")?.takeIf { it.isJsonPrimitive }?.asString) {
            ProfileFieldRealmModel.TYPE_CHECKBOX -> "valueAsBool"
            ProfileFieldRealmModel.TYPE_USER_SELECT -> "valueAsProfile"
            else -> textProperty
        }

        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader): T? {
                val json = elements.read(reader)
                (json as? JsonObject)?.run { remove(VALUE)?.let { add(valueProperty(), it) } }
                return delegate.fromJsonTree(json)
            }

            override fun write(writer: JsonWriter, field: T?) {
                val json = delegate.toJsonTree(field)
                (json as? JsonObject)?.run {
                    val value = get(valueProperty())
                    listOf(textProperty, "valueAsBool", "valueAsProfile").forEach { remove(it) }
                    value?.let { add(VALUE, it) }
                }
                elements.write(writer, json)
            }
        }
    }

    private companion object {
        const val VALUE = "value"
    }
}
