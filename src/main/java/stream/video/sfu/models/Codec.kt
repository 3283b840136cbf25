/*
 * Holds one codec entry of the SFU models schema as an immutable protobuf message, and its
 * companion ADAPTER converts it to and from the protocol buffer wire format. Callers build
 * instances through the constructor or copy, and the adapter measures, writes, reads and redacts
 * them. encodedSize and both encode methods must skip exactly the same default-valued fields, so
 * the precomputed size matches the bytes written. Tags the decoder does not know are kept in
 * unknownFields and written back out on encode, so they survive a decode and encode round trip.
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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Field tags do not follow declaration order: payload_type is 16, name 10, fmtp 12, clock_rate 14
 * and encoding_parameters 15. Any adapter change must use these tags, not the position. With
 * OMIT_IDENTITY a field holding 0 or an empty string is not written, so after decoding it cannot
 * be told apart from an absent one.
 */
class Codec(
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "payloadType",
        schemaIndex = 0,
    )
    val payload_type: Int = 0,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val name: String = "",
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "clockRate",
        schemaIndex = 2,
    )
    val clock_rate: Int = 0,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "encodingParameters",
        schemaIndex = 3,
    )
    val encoding_parameters: String = "",
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val fmtp: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Codec, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and the HIDDEN deprecation keeps Kotlin code from calling it, so changed
     * values are made with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part in equality, so two instances with the same known fields but
     * different preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Codec) return false
        if (unknownFields != other.unknownFields) return false
        if (payload_type != other.payload_type) return false
        if (name != other.name) return false
        if (clock_rate != other.clock_rate) return false
        if (encoding_parameters != other.encoding_parameters) return false
        if (fmtp != other.fmtp) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message where 0 means not yet computed; a
        // result that itself comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + payload_type.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + clock_rate.hashCode()
            result = result * 37 + encoding_parameters.hashCode()
            result = result * 37 + fmtp.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * sanitize is applied to the three string fields but not to the two numbers, and unknownFields
     * are left out of the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """payload_type=$payload_type"""
        result += """name=${sanitize(name)}"""
        result += """clock_rate=$clock_rate"""
        result += """encoding_parameters=${sanitize(encoding_parameters)}"""
        result += """fmtp=${sanitize(fmtp)}"""
        return result.joinToString(prefix = "Codec{", separator = ", ", postfix = "}")
    }

    fun copy(
        payload_type: Int = this.payload_type,
        name: String = this.name,
        clock_rate: Int = this.clock_rate,
        encoding_parameters: String = this.encoding_parameters,
        fmtp: String = this.fmtp,
        unknownFields: ByteString = this.unknownFields,
    ): Codec = Codec(payload_type, name, clock_rate, encoding_parameters, fmtp, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Codec> = object : ProtoAdapter<Codec>(
            FieldEncoding.LENGTH_DELIMITED,
            Codec::class,
            "type.googleapis.com/stream.video.sfu.models.Codec",
            Syntax.PROTO_3,
            null,
            "video/sfu/models/models.proto"
        ) {
            // Starts from the raw size of the preserved unknown bytes and adds each field only
            // under the same non-default condition that encode uses. A mismatch would make the
            // length prefix written for this message disagree with its real content.
            override fun encodedSize(value: Codec): Int {
                var size = value.unknownFields.size
                if (value.payload_type != 0) size += UINT32.encodedSizeWithTag(16, value.payload_type)
                if (value.name != "") size += STRING.encodedSizeWithTag(10, value.name)
                if (value.clock_rate != 0) size += UINT32.encodedSizeWithTag(14, value.clock_rate)
                if (value.encoding_parameters != "") size += STRING.encodedSizeWithTag(15, value.encoding_parameters)
                if (value.fmtp != "") size += STRING.encodedSizeWithTag(12, value.fmtp)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Codec) {
                // The forward writer emits fields in declaration order and the unknown bytes last.
                if (value.payload_type != 0) UINT32.encodeWithTag(writer, 16, value.payload_type)
                if (value.name != "") STRING.encodeWithTag(writer, 10, value.name)
                if (value.clock_rate != 0) UINT32.encodeWithTag(writer, 14, value.clock_rate)
                if (value.encoding_parameters != "") STRING.encodeWithTag(writer, 15, value.encoding_parameters)
                if (value.fmtp != "") STRING.encodeWithTag(writer, 12, value.fmtp)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes first
            // and the fields in reverse declaration order yields the same byte sequence as the
            // forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: Codec) {
                writer.writeBytes(value.unknownFields)
                if (value.fmtp != "") STRING.encodeWithTag(writer, 12, value.fmtp)
                if (value.encoding_parameters != "") STRING.encodeWithTag(writer, 15, value.encoding_parameters)
                if (value.clock_rate != 0) UINT32.encodeWithTag(writer, 14, value.clock_rate)
                if (value.name != "") STRING.encodeWithTag(writer, 10, value.name)
                if (value.payload_type != 0) UINT32.encodeWithTag(writer, 16, value.payload_type)
            }

            override fun decode(reader: ProtoReader): Codec {
                // Locals start at the proto3 defaults, so any field missing from the input stays 0
                // or empty.
                var payload_type: Int = 0
                var name: String = ""
                var clock_rate: Int = 0
                var encoding_parameters: String = ""
                var fmtp: String = ""
                // forEachTag returns the bytes gathered by readUnknownField; if a known tag occurs
                // more than once, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        16 -> payload_type = UINT32.decode(reader)
                        10 -> name = STRING.decode(reader)
                        14 -> clock_rate = UINT32.decode(reader)
                        15 -> encoding_parameters = STRING.decode(reader)
                        12 -> fmtp = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Codec(
                    payload_type = payload_type,
                    name = name,
                    clock_rate = clock_rate,
                    encoding_parameters = encoding_parameters,
                    fmtp = fmtp,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked for redaction, so redacting only drops the unknown bytes and
            // keeps every known value.
            override fun redact(value: Codec): Codec = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
