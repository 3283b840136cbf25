/*
 * Models a protobuf message that declares no fields, together with its ProtoAdapter. Its only
 * state is unknownFields, so two instances are equal exactly when their raw unknown bytes match.
 * Hashing, sizing, encoding and copying all reduce to those bytes. Decoding treats every tag as
 * unknown, so any tags present survive a decode and re-encode unchanged.
 */
package stream.video.sfu.event

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.DeprecationLevel
import okio.ByteString

public class ChangePublishOptionsComplete(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChangePublishOptionsComplete, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so instances come only from the constructor, copy or the adapter.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChangePublishOptionsComplete) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is not cached here; it is taken directly from the unknown bytes each time.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The list is always empty, so the result is always ChangePublishOptionsComplete{}
        // whatever unknown fields are held.
        return result.joinToString(", ", "ChangePublishOptionsComplete{", "}")
    }

    public fun copy(unknownFields: ByteString = this.unknownFields): ChangePublishOptionsComplete =
        ChangePublishOptionsComplete(unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ChangePublishOptionsComplete> = object :
            ProtoAdapter<ChangePublishOptionsComplete>(
                FieldEncoding.LENGTH_DELIMITED,
                ChangePublishOptionsComplete::class,
                "type.googleapis.com/stream.video.sfu.event.ChangePublishOptionsComplete",
                Syntax.PROTO_3,
                null,
                "video/sfu/event/events.proto"
            ) {
            // The size equals the unknown byte count, so an instance decoded from empty input
            // encodes to zero bytes.
            public override fun encodedSize(`value`: ChangePublishOptionsComplete): Int {
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ChangePublishOptionsComplete) {
                writer.writeBytes(value.unknownFields)
            }

            // With only one chunk of bytes to write, the forward and reverse writers produce the
            // same output, so both encodes are identical.
            public override fun encode(writer: ReverseProtoWriter, `value`: ChangePublishOptionsComplete) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): ChangePublishOptionsComplete {
                // readUnknownField is passed directly as the handler for each tag, so every tag is
                // captured as bytes instead of being interpreted.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return ChangePublishOptionsComplete(
                    unknownFields = unknownFields
                )
            }

            // Redacting drops every byte, giving a message equal to a freshly constructed empty
            // one.
            public override fun redact(`value`: ChangePublishOptionsComplete): ChangePublishOptionsComplete =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
