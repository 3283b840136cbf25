/*
 * Holds the settings for one video layer as an immutable proto3 message and converts it to and
 * from wire bytes through the companion ADAPTER. Encoding skips every field equal to its default,
 * and decoding starts from those same defaults, so a default value and an absent field read back
 * identically. Field numbers the decoder does not recognise are kept as raw bytes in unknownFields
 * and written back out on encode, so they survive a round trip. equals, hashCode and toString all
 * include those bytes or the seven named fields, with codec as the only nullable field, delegated
 * to Codec.ADAPTER.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import stream.video.sfu.models.Codec

/**
 * The tags in use are 1 to 4 and 6 to 8, so a value arriving under tag 5 or any other number ends
 * up in unknownFields rather than in a property.
 */
public class VideoLayerSetting(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val active: Boolean = false,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxBitrate",
    )
    public val max_bitrate: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "scaleResolutionDownBy",
    )
    public val scale_resolution_down_by: Float = 0f,
    @field:WireField(
        tag = 6,
        adapter = "stream.video.sfu.models.Codec#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val codec: Codec? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxFramerate",
    )
    public val max_framerate: Int = 0,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "scalabilityMode",
    )
    public val scalability_mode: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VideoLayerSetting, Nothing>(ADAPTER, unknownFields) {
    // Every argument defaults to the current value, including unknownFields, so preserved bytes
    // carry over into the copy unless a new ByteString is passed.
    public fun copy(
        name: String = this.name,
        active: Boolean = this.active,
        max_bitrate: Int = this.max_bitrate,
        scale_resolution_down_by: Float = this.scale_resolution_down_by,
        codec: Codec? = this.codec,
        max_framerate: Int = this.max_framerate,
        scalability_mode: String = this.scalability_mode,
        unknownFields: ByteString = this.unknownFields,
    ): VideoLayerSetting = VideoLayerSetting(name, active, max_bitrate, scale_resolution_down_by,
            codec, max_framerate, scalability_mode, unknownFields)

    // unknownFields is compared first, so two messages with identical named fields but different
    // preserved bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VideoLayerSetting) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (active != other.active) return false
        if (max_bitrate != other.max_bitrate) return false
        if (scale_resolution_down_by != other.scale_resolution_down_by) return false
        if (codec != other.codec) return false
        if (max_framerate != other.max_framerate) return false
        if (scalability_mode != other.scalability_mode) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            // Each step folds one more value in as result * 37 + hash. For example, with h0 as the
            // unknownFields hash and h1 as the name hash, the second step gives h0 * 37 + h1.
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + active.hashCode()
            result = result * 37 + max_bitrate.hashCode()
            result = result * 37 + scale_resolution_down_by.hashCode()
            // A null codec adds 0, so null cannot be told apart from a codec whose own hash is 0
            // at this step.
            result = result * 37 + (codec?.hashCode() ?: 0)
            result = result * 37 + max_framerate.hashCode()
            result = result * 37 + scalability_mode.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The two String fields go through sanitize before printing. Numbers and the boolean are
        // printed as they are.
        result += """name=${sanitize(name)}"""
        result += """active=$active"""
        result += """max_bitrate=$max_bitrate"""
        result += """scale_resolution_down_by=$scale_resolution_down_by"""
        // A null codec is left out of the text entirely rather than printed as null.
        if (codec != null) result += """codec=$codec"""
        result += """max_framerate=$max_framerate"""
        result += """scalability_mode=${sanitize(scalability_mode)}"""
        // Gives one line of the form VideoLayerSetting{name=…, active=…, …}, with the entries in
        // the order they were added above.
        return result.joinToString(prefix = "VideoLayerSetting{", separator = ", ", postfix = "}")
    }

    // This method is hidden from Kotlin callers and always throws AssertionError, so changes to a
    // message go through copy.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        // @JvmField lets Java code read ADAPTER as a plain static field. The type URL and the
        // .proto path passed below identify this message to Wire.
        @JvmField
        public val ADAPTER: ProtoAdapter<VideoLayerSetting> = object :
                ProtoAdapter<VideoLayerSetting>(
            FieldEncoding.LENGTH_DELIMITED, 
            VideoLayerSetting::class, 
            "type.googleapis.com/stream.video.sfu.event.VideoLayerSetting", 
            Syntax.PROTO_3, 
            null, 
            "video/sfu/event/events.proto"
        ) {
            // Each condition here must match the one in both encode methods. If they disagree, the
            // size reported for a nested or length-prefixed message differs from the bytes
            // actually written.
            override fun encodedSize(`value`: VideoLayerSetting): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                        value.active)
                if (value.max_bitrate != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                        value.max_bitrate)
                // equals(0f) compares the boxed value, so -0f is not treated as the default and is
                // written, while an exact 0f is skipped.
                if (!value.scale_resolution_down_by.equals(0f))
                        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4,
                        value.scale_resolution_down_by)
                // Any non-null codec is counted, even one whose own fields are all defaults,
                // because it is written as a nested message.
                if (value.codec != null) size += Codec.ADAPTER.encodedSizeWithTag(6, value.codec)
                if (value.max_framerate != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7,
                        value.max_framerate)
                if (value.scalability_mode != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(8, value.scalability_mode)
                return size
            }

            // The forward writer emits the named fields in ascending tag order and appends the
            // preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: VideoLayerSetting) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.active)
                if (value.max_bitrate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        value.max_bitrate)
                if (!value.scale_resolution_down_by.equals(0f))
                        ProtoAdapter.FLOAT.encodeWithTag(writer, 4,
                        value.scale_resolution_down_by)
                if (value.codec != null) Codec.ADAPTER.encodeWithTag(writer, 6, value.codec)
                if (value.max_framerate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7,
                        value.max_framerate)
                if (value.scalability_mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.scalability_mode)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse:
            // unknown bytes first, then tags 8 down to 1. The bytes that result are in the same
            // order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: VideoLayerSetting) {
                writer.writeBytes(value.unknownFields)
                if (value.scalability_mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.scalability_mode)
                if (value.max_framerate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7,
                        value.max_framerate)
                if (value.codec != null) Codec.ADAPTER.encodeWithTag(writer, 6, value.codec)
                if (!value.scale_resolution_down_by.equals(0f))
                        ProtoAdapter.FLOAT.encodeWithTag(writer, 4,
                        value.scale_resolution_down_by)
                if (value.max_bitrate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        value.max_bitrate)
                if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.active)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // Every local starts at its proto3 default, so any field missing from the input keeps
            // the value the encoder would have skipped.
            override fun decode(reader: ProtoReader): VideoLayerSetting {
                var name: String = ""
                var active: Boolean = false
                var max_bitrate: Int = 0
                var scale_resolution_down_by: Float = 0f
                var codec: Codec? = null
                var max_framerate: Int = 0
                var scalability_mode: String = ""
                // forEachTag calls the block once per field read and returns the bytes of every
                // field sent to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, each later read overwrites the earlier
                        // value, so the last occurrence wins.
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> active = ProtoAdapter.BOOL.decode(reader)
                        3 -> max_bitrate = ProtoAdapter.INT32.decode(reader)
                        4 -> scale_resolution_down_by = ProtoAdapter.FLOAT.decode(reader)
                        // A repeated tag 6 replaces the earlier codec with the newly decoded one
                        // rather than merging the two.
                        6 -> codec = Codec.ADAPTER.decode(reader)
                        7 -> max_framerate = ProtoAdapter.UINT32.decode(reader)
                        8 -> scalability_mode = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep the locals matched to the constructor parameters regardless
                // of their declared order.
                return VideoLayerSetting(
                    name = name,
                    active = active,
                    max_bitrate = max_bitrate,
                    scale_resolution_down_by = scale_resolution_down_by,
                    codec = codec,
                    max_framerate = max_framerate,
                    scalability_mode = scalability_mode,
                    unknownFields = unknownFields
                )
            }

            // This keeps every scalar and string field unchanged, runs a non-null codec through
            // Codec.ADAPTER.redact, and drops every preserved unknown byte.
            override fun redact(`value`: VideoLayerSetting): VideoLayerSetting =
                    value.copy(
                codec = value.codec?.let(Codec.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // The serialization version is fixed at 0L for the companion's enclosing class.
        private const val serialVersionUID: Long = 0L
    }
}
