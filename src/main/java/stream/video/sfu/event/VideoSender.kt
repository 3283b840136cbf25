/*
 * Defines the VideoSender protobuf message and converts it to and from the wire format through the
 * ADAPTER in its companion. The message holds an optional codec, a list of layer settings, a track
 * type and an int32 publish option id. The adapter's size and encode methods skip any field at its
 * proto3 default. Decode rebuilds an instance tag by tag and keeps unrecognised tags in
 * unknownFields, so re-encoding writes them back out.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.DeprecationLevel
import okio.ByteString
import stream.video.sfu.models.Codec
import stream.video.sfu.models.TrackType

/**
 * track_type and publish_option_id carry OMIT_IDENTITY, so TRACK_TYPE_UNSPECIFIED and 0 are never
 * put on the wire and read back as those same defaults.
 */
class VideoSender(
    codec: Codec? = null,
    layers: List<VideoLayerSetting> = emptyList(),
    @WireField(
        tag = 4,
        adapter = "stream.video.sfu.models.TrackType#ADAPTER",
        jsonName = "trackType",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val track_type: TrackType = TrackType.TRACK_TYPE_UNSPECIFIED,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "publishOptionId",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val publish_option_id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VideoSender, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 2,
        adapter = "stream.video.sfu.models.Codec#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    /**
     * Null means absent: tag 2 is written only when this is non-null, and decode leaves it null if
     * tag 2 never appears.
     */
    val codec: Codec? = codec

    @WireField(
        tag = 3,
        adapter = "stream.video.sfu.event.VideoLayerSetting#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * Stored through immutableCopyOf under the name "layers"; an empty list writes no tag 3
     * entries, so empty and absent decode alike.
     */
    val layers: List<VideoLayerSetting> = immutableCopyOf("layers", layers)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws; the annotation hides it from Kotlin callers, who use copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VideoSender) return false
        // Retained unknown bytes take part in equality, so two senders with the same known fields
        // but different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (codec != other.codec) return false
        if (layers != other.layers) return false
        if (track_type != other.track_type) return false
        if (publish_option_id != other.publish_option_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. Each
        // field is folded in as result * 37 + its hash; for example, 1 followed by a hash of 5
        // gives 42.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (codec?.hashCode() ?: 0)
            result = result * 37 + layers.hashCode()
            result = result * 37 + track_type.hashCode()
            result = result * 37 + publish_option_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // codec appears only when non-null and layers only when non-empty. The last two fields
        // always print, giving for example VideoSender{track_type=TRACK_TYPE_UNSPECIFIED,
        // publish_option_id=0}.
        if (codec != null) result += """codec=$codec"""
        if (layers.isNotEmpty()) result += """layers=$layers"""
        result += """track_type=$track_type"""
        result += """publish_option_id=$publish_option_id"""
        return result.joinToString(prefix = "VideoSender{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, unknownFields included, so unrecognised bytes
     * survive unless replaced, as redact does.
     */
    fun copy(
        codec: Codec? = this.codec,
        layers: List<VideoLayerSetting> = this.layers,
        track_type: TrackType = this.track_type,
        publish_option_id: Int = this.publish_option_id,
        unknownFields: ByteString = this.unknownFields,
    ): VideoSender = VideoSender(codec, layers, track_type, publish_option_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VideoSender> = object : ProtoAdapter<VideoSender>(
            FieldEncoding.LENGTH_DELIMITED,
            VideoSender::class,
            "type.googleapis.com/stream.video.sfu.event.VideoSender",
            Syntax.PROTO_3,
            null,
            "video/sfu/event/events.proto"
        ) {
            // Must equal the byte count encode produces. It starts from the unknown bytes and adds
            // tag plus payload only for fields the encoders emit, so an all-default sender with no
            // unknown bytes sizes to 0.
            override fun encodedSize(`value`: VideoSender): Int {
                var size = value.unknownFields.size
                if (value.codec != null) size += Codec.ADAPTER.encodedSizeWithTag(2, value.codec)
                size += VideoLayerSetting.ADAPTER.asRepeated().encodedSizeWithTag(3, value.layers)
                if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED) size +=
                        TrackType.ADAPTER.encodedSizeWithTag(4, value.track_type)
                if (value.publish_option_id != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(5, value.publish_option_id)
                return size
            }

            // Writes known fields in ascending tag order, then appends the unknown bytes verbatim.
            override fun encode(writer: ProtoWriter, `value`: VideoSender) {
                if (value.codec != null) Codec.ADAPTER.encodeWithTag(writer, 2, value.codec)
                VideoLayerSetting.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.layers)
                if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED) TrackType.ADAPTER.encodeWithTag(writer, 4, value.track_type)
                if (value.publish_option_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.publish_option_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output back to front, so these calls run opposite to
            // the forward encode to produce the same byte order.
            override fun encode(writer: ReverseProtoWriter, `value`: VideoSender) {
                writer.writeBytes(value.unknownFields)
                if (value.publish_option_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.publish_option_id)
                if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED) TrackType.ADAPTER.encodeWithTag(writer, 4, value.track_type)
                VideoLayerSetting.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.layers)
                if (value.codec != null) Codec.ADAPTER.encodeWithTag(writer, 2, value.codec)
            }

            // Each local starts at its field default, which stays in place when that tag is
            // missing. forEachTag returns the bytes skipped by readUnknownField or recorded by
            // addUnknownField.
            override fun decode(reader: ProtoReader): VideoSender {
                var codec: Codec? = null
                val layers = mutableListOf<VideoLayerSetting>()
                var track_type: TrackType = TrackType.TRACK_TYPE_UNSPECIFIED
                var publish_option_id = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later tag 2 replaces an earlier codec instead of merging with it.
                        2 -> codec = Codec.ADAPTER.decode(reader)
                        // Each tag 3 occurrence appends one layer in wire order.
                        3 -> layers.add(VideoLayerSetting.ADAPTER.decode(reader))
                        4 -> try {
                            track_type = TrackType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A number with no TrackType constant is kept as a varint unknown
                            // field on tag 4, so it is re-encoded, while track_type keeps its
                            // previous value.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> publish_option_id = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VideoSender(
                    codec = codec,
                    layers = layers,
                    track_type = track_type,
                    publish_option_id = publish_option_id,
                    unknownFields = unknownFields
                )
            }

            // Redacts the codec and every layer with their own adapters and drops unknown bytes;
            // track_type and publish_option_id are copied unchanged.
            override fun redact(`value`: VideoSender): VideoSender = value.copy(
                codec = value.codec?.let(Codec.ADAPTER::redact),
                layers = value.layers.redactElements(VideoLayerSetting.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
