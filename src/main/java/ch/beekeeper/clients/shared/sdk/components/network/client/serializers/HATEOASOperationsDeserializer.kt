/*
 * Reads a JSON object into HATEOASOperations, keeping the set of its key names. It serves as the
 * custom serializer of that class. Serializing never writes the operations and always emits null.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client.serializers

import ch.beekeeper.clients.shared.sdk.components.network.models.HATEOASOperations

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

object HATEOASOperationsDeserializer : KSerializer<HATEOASOperations?> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ch.beekeeper.clients.shared.sdk.components.network.models.HATEOASOperations")

    // Only the keys of the JSON object are kept; anything unparsable yields null
    override fun deserialize(decoder: Decoder): HATEOASOperations? = runCatching {
        // The cast needs a JSON decoder; any other decoder throws, which runCatching turns into
        // null. For example {"edit": {}, "delete": {}} gives operations {"edit", "delete"}.
        HATEOASOperations(
            operations = (decoder as JsonDecoder)
                .decodeJsonElement()
                .jsonObject
                .keys,
        )
    }.getOrNull()

    override fun serialize(encoder: Encoder, value: HATEOASOperations?) {
        encoder.encodeNull()
    }
}
