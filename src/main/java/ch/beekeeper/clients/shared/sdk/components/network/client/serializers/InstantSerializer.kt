/*
 * Reads and writes nullable kotlinx-datetime Instant values as strings through DateFormatter. A
 * formatting failure on write becomes a null value rather than an exception.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client.serializers

import ch.beekeeper.clients.shared.sdk.utils.clock.DateFormatter

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "kotlinx.datetime.Instant",
        PrimitiveKind.STRING
    )

    /**
     * A malformed date decodes as null, since DateFormatter.parse logs and returns null.
     */
    override fun deserialize(decoder: Decoder): Instant? {
        val stringDate = decoder.decodeString()
        return DateFormatter.parse(stringDate)
    }

    override fun serialize(encoder: Encoder, value: Instant?) {
        // For a null value this writes null and the next line returns, so only non-null values
        // reach the formatter.
        value ?: encoder.encodeNull()
        value ?: return
        // If DateFormatter.format throws, null is encoded in place of the string.
        runCatching {
            encoder.encodeString(DateFormatter.format(value))
        }.onFailure {
            encoder.encodeNull()
        }
    }
}
