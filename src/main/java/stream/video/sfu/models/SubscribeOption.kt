/*
 * Models a protobuf message that pairs one track type with a list of codecs, using the Wire
 * runtime. Instances are immutable: the constructor stores codecs as an immutable copy, and copy
 * returns a new instance. The companion ADAPTER does the wire work: it computes sizes, encodes in
 * forward and reverse order, decodes and redacts. The Message base class is handed the same
 * ADAPTER. equals and hashCode also compare preserved unknown-field bytes, so two messages with
 * the same known fields but different unknown bytes are not equal.
 */
package stream.video.sfu.models

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

public class SubscribeOption(
    @field:WireField(
        tag = 1,
        adapter = "stream.video.sfu.models.TrackType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "trackType"
    )
    public val track_type: TrackType = TrackType.TRACK_TYPE_UNSPECIFIED,
    codecs: List<Codec> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SubscribeOption, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "stream.video.sfu.models.Codec#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * The list is copied into an immutable one, so later changes to the list the caller passed
     * cannot change this message.
     */
    public val codecs: List<Codec> = immutableCopyOf("codecs", codecs)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This method always throws, and the hidden deprecation keeps it out of Kotlin sources. Use
     * copy to derive a modified message instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubscribeOption) return false
        if (unknownFields != other.unknownFields) return false
        if (track_type != other.track_type) return false
        if (codecs != other.codecs) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and zero means it has not been computed yet. A real
        // hash of 0 is therefore recomputed on every call, but the value returned is the same.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + track_type.hashCode()
            result = result * 37 + codecs.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """track_type=$track_type"""
        // track_type is always printed, while codecs is printed only when it is non-empty. A
        // default instance prints as SubscribeOption{track_type=TRACK_TYPE_UNSPECIFIED}.
        if (codecs.isNotEmpty()) result += """codecs=$codecs"""
        return result.joinToString(prefix = "SubscribeOption{", separator = ", ", postfix = "}")
    }

    public fun copy(
        track_type: TrackType = this.track_type,
        codecs: List<Codec> = this.codecs,
        unknownFields: ByteString = this.unknownFields
    ): SubscribeOption = SubscribeOption(track_type, codecs, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SubscribeOption> = object :
            ProtoAdapter<SubscribeOption>(
            FieldEncoding.LENGTH_DELIMITED,
            SubscribeOption::class,
            "type.googleapis.com/stream.video.sfu.models.SubscribeOption",
            Syntax.PROTO_3,
            null,
            "video/sfu/models/models.proto"
        ) {
            override fun encodedSize(value: SubscribeOption): Int {
                var size = value.unknownFields.size
                // Under proto3 omit-identity rules the default enum value is not written, so it
                // adds no bytes. This check must match both encode methods, or the computed size
                // would disagree with the bytes actually written.
                if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED) size +=
                        TrackType.ADAPTER.encodedSizeWithTag(1, value.track_type)
                size += Codec.ADAPTER.asRepeated().encodedSizeWithTag(2, value.codecs)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SubscribeOption) {
                if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED) TrackType.ADAPTER.encodeWithTag(
                        writer, 1,
                        value.track_type)
                Codec.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.codecs)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end. Fields are therefore emitted in
            // reverse, so the output reads tag 1, then tag 2, then the unknown bytes, the same
            // layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SubscribeOption) {
                writer.writeBytes(value.unknownFields)
                Codec.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.codecs)
                if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED) TrackType.ADAPTER.encodeWithTag(
                        writer, 1,
                        value.track_type)
            }

            override fun decode(reader: ProtoReader): SubscribeOption {
                var track_type: TrackType = TrackType.TRACK_TYPE_UNSPECIFIED
                val codecs = mutableListOf<Codec>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that TrackType does not know leaves track_type at its
                        // default. The raw number is kept as a varint unknown field, so
                        // re-encoding still carries it.
                        1 -> try {
                            track_type = TrackType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognised enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each tag-2 entry holds one codec and is appended in the order read, so a
                        // list split across many tags is rebuilt in order.
                        2 -> codecs.add(Codec.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SubscribeOption(
                    track_type = track_type,
                    codecs = codecs,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears the unknown bytes and redacts each codec through its own adapter.
            // track_type is left as it is.
            override fun redact(value: SubscribeOption): SubscribeOption = value.copy(
                codecs = value.codecs.redactElements(Codec.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
