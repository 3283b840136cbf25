/*
 * Models a protobuf message with one enum field, the reason a call ended, plus a Wire ProtoAdapter
 * that sizes, writes, reads and redacts it. Sizing and encoding skip the reason when it equals
 * CALL_ENDED_REASON_UNSPECIFIED, so a default message holds nothing on the wire except any
 * retained unknown fields. Decoding starts from that default and overwrites it when tag 1 appears.
 * Every other tag, and any enum number this enum lacks, is kept as unknown field bytes so it
 * survives a re-encode. Equality, hashing and copy all take those unknown fields into account.
 */
package stream.video.sfu.event

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString
import stream.video.sfu.models.CallEndedReason

/**
 * OMIT_IDENTITY makes the default constant the value treated as absent. unknownFields holds the
 * raw bytes of tags not modelled here and is handed to Message so they round-trip.
 */
public class CallEnded(
    @field:WireField(
        tag = 1,
        adapter = "stream.video.sfu.models.CallEndedReason#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val reason: CallEndedReason = CallEndedReason.CALL_ENDED_REASON_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallEnded, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so create instances with the constructor or copy instead. HIDDEN deprecation
     * keeps the method out of reach of Kotlin callers.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallEnded) return false
        if (unknownFields != other.unknownFields) return false
        return reason == other.reason
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning "not computed yet". A message
        // whose real hash is 0 is recomputed on each call, but it still returns the same value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reason.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """reason=$reason"""
        return result.joinToString(", ", "CallEnded{", "}")
    }

    public fun copy(
        reason: CallEndedReason = this.reason,
        unknownFields: ByteString = this.unknownFields,
    ): CallEnded = CallEnded(reason, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CallEnded> = object : ProtoAdapter<CallEnded>(
            FieldEncoding.LENGTH_DELIMITED,
            CallEnded::class,
            "type.googleapis.com/stream.video.sfu.event.CallEnded",
            Syntax.PROTO_3,
            null,
            "video/sfu/event/events.proto"
        ) {
            public override fun encodedSize(`value`: CallEnded): Int {
                var size = value.unknownFields.size
                // An UNSPECIFIED reason adds nothing, which matches encode. The two must agree for
                // the length-delimited framing to be correct.
                if (value.reason != CallEndedReason.CALL_ENDED_REASON_UNSPECIFIED) size += CallEndedReason.ADAPTER.encodedSizeWithTag(1, value.reason)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CallEnded) {
                if (value.reason != CallEndedReason.CALL_ENDED_REASON_UNSPECIFIED) CallEndedReason.ADAPTER.encodeWithTag(writer, 1, value.reason)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written in the
            // opposite order. Unknown fields go first here so they land last, giving the same
            // bytes as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: CallEnded) {
                writer.writeBytes(value.unknownFields)
                if (value.reason != CallEndedReason.CALL_ENDED_REASON_UNSPECIFIED) CallEndedReason.ADAPTER.encodeWithTag(writer, 1, value.reason)
            }

            public override fun decode(reader: ProtoReader): CallEnded {
                var reason: CallEndedReason = CallEndedReason.CALL_ENDED_REASON_UNSPECIFIED
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value wins, because reason is
                        // simply reassigned.
                        1 -> try {
                            reason = CallEndedReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallEnded(reason, unknownFields)
            }

            // Redaction only drops unknown fields and leaves the reason as it is.
            public override fun redact(`value`: CallEnded): CallEnded = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
