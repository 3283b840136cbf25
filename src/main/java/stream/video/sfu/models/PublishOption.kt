/*
 * Holds the settings for publishing one track (track type, codec, bitrate, frame rate, spatial and
 * temporal layer limits, video size and an id) as an immutable protobuf message. The ADAPTER turns
 * it into proto3 bytes and back, and leaves out each field that holds its default value. Fields it
 * cannot read are kept in unknownFields, so re-encoding gives them back. equals, hashCode,
 * toString and copy all use the same eight fields plus unknownFields, so adding a field means
 * touching each of them and every ADAPTER method.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Options used when publishing a track
 */
class PublishOption(
    @field:WireField(
        tag = 1,
        adapter = "stream.video.sfu.models.TrackType#ADAPTER",
        jsonName = "trackType",
        label = WireField.Label.OMIT_IDENTITY
    )
    val track_type: TrackType = TrackType.TRACK_TYPE_UNSPECIFIED,
    @field:WireField(
        tag = 2,
        adapter = "stream.video.sfu.models.Codec#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val codec: Codec? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val bitrate: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fps: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "maxSpatialLayers",
        label = WireField.Label.OMIT_IDENTITY
    )
    val max_spatial_layers: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "maxTemporalLayers",
        label = WireField.Label.OMIT_IDENTITY
    )
    val max_temporal_layers: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "stream.video.sfu.models.VideoDimension#ADAPTER",
        jsonName = "videoDimension",
        label = WireField.Label.OMIT_IDENTITY
    )
    val video_dimension: VideoDimension? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PublishOption, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Always throws, so Kotlin callers must use copy or the constructor to build a changed
    // message.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two messages that match on all known fields are still unequal if the unknown bytes they kept
    // from decoding differ.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PublishOption) return false
        if (unknownFields != other.unknownFields) return false
        if (track_type != other.track_type) return false
        if (codec != other.codec) return false
        if (bitrate != other.bitrate) return false
        if (fps != other.fps) return false
        if (max_spatial_layers != other.max_spatial_layers) return false
        if (max_temporal_layers != other.max_temporal_layers) return false
        if (video_dimension != other.video_dimension) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the hash stored on the Message base, where 0 means not yet computed; a
        // message whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Mixes in one field at a time with multiplier 37; a null nested message counts as 0.
            result = result * 37 + track_type.hashCode()
            result = result * 37 + (codec?.hashCode() ?: 0)
            result = result * 37 + bitrate.hashCode()
            result = result * 37 + fps.hashCode()
            result = result * 37 + max_spatial_layers.hashCode()
            result = result * 37 + max_temporal_layers.hashCode()
            result = result * 37 + (video_dimension?.hashCode() ?: 0)
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    // Scalars are always printed, even at 0, but codec and video_dimension appear only when set,
    // for example PublishOption{track_type=TRACK_TYPE_UNSPECIFIED, bitrate=0, fps=0,
    // max_spatial_layers=0, max_temporal_layers=0, id=0}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """track_type=$track_type"""
        if (codec != null) result += """codec=$codec"""
        result += """bitrate=$bitrate"""
        result += """fps=$fps"""
        result += """max_spatial_layers=$max_spatial_layers"""
        result += """max_temporal_layers=$max_temporal_layers"""
        if (video_dimension != null) result += """video_dimension=$video_dimension"""
        result += """id=$id"""
        return result.joinToString(prefix = "PublishOption{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so copy(fps = 30) changes only fps and keeps
    // the retained unknown bytes.
    fun copy(
        track_type: TrackType = this.track_type,
        codec: Codec? = this.codec,
        bitrate: Int = this.bitrate,
        fps: Int = this.fps,
        max_spatial_layers: Int = this.max_spatial_layers,
        max_temporal_layers: Int = this.max_temporal_layers,
        video_dimension: VideoDimension? = this.video_dimension,
        id: Int = this.id,
        unknownFields: ByteString = this.unknownFields
    ): PublishOption = PublishOption(track_type, codec, bitrate, fps, max_spatial_layers,
            max_temporal_layers, video_dimension, id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PublishOption> = object : ProtoAdapter<PublishOption>(
            FieldEncoding.LENGTH_DELIMITED, 
            PublishOption::class, 
            "type.googleapis.com/stream.video.sfu.models.PublishOption", 
            Syntax.PROTO_3, 
            null, 
            "video/sfu/models/models.proto"
        ) {
            // Must match what encode writes, since the length prefix of an enclosing message comes
            // from it. For example, bitrate 500000 alone adds 1 key byte for tag 3 plus 3 varint
            // bytes, 4 in all. A negative int32 takes 10 varint bytes.
            override fun encodedSize(value: PublishOption): Int {
                var size = value.unknownFields.size
                // Default values are skipped here and in both encode methods, so a message with
                // all defaults encodes to only its unknown bytes.
                if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED) size +=
                        TrackType.ADAPTER.encodedSizeWithTag(1, value.track_type)
                if (value.codec != null) size += Codec.ADAPTER.encodedSizeWithTag(2, value.codec)
                if (value.bitrate != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                        value.bitrate)
                if (value.fps != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.fps)
                if (value.max_spatial_layers != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(5, value.max_spatial_layers)
                if (value.max_temporal_layers != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(6, value.max_temporal_layers)
                if (value.video_dimension != null) size +=
                        VideoDimension.ADAPTER.encodedSizeWithTag(7, value.video_dimension)
                if (value.id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.id)
                return size
            }

            // Writes tags 1 to 8 in ascending order, then the unknown bytes. A field is omitted
            // when it holds its default, and decode restores that same default when the tag is
            // absent.
            override fun encode(writer: ProtoWriter, value: PublishOption) {
                if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED)
                        TrackType.ADAPTER.encodeWithTag(writer, 1, value.track_type)
                if (value.codec != null) Codec.ADAPTER.encodeWithTag(writer, 2, value.codec)
                if (value.bitrate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.bitrate)
                if (value.fps != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.fps)
                if (value.max_spatial_layers != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
                        value.max_spatial_layers)
                if (value.max_temporal_layers != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
                        value.max_temporal_layers)
                if (value.video_dimension != null)
                        VideoDimension.ADAPTER.encodeWithTag(writer, 7, value.video_dimension)
                if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing unknown bytes first and
            // the tags from 8 down to 1 gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PublishOption) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.id)
                if (value.video_dimension != null)
                        VideoDimension.ADAPTER.encodeWithTag(writer, 7, value.video_dimension)
                if (value.max_temporal_layers != 0)
                        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.max_temporal_layers)
                if (value.max_spatial_layers != 0)
                        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.max_spatial_layers)
                if (value.fps != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.fps)
                if (value.bitrate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.bitrate)
                if (value.codec != null) Codec.ADAPTER.encodeWithTag(writer, 2, value.codec)
                if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED)
                        TrackType.ADAPTER.encodeWithTag(writer, 1, value.track_type)
            }

            // Starts each field at the value it has when its tag is missing, then overwrites it
            // for each tag found. If a tag appears twice, the last value wins; nested messages are
            // replaced, not merged.
            override fun decode(reader: ProtoReader): PublishOption {
                var track_type: TrackType = TrackType.TRACK_TYPE_UNSPECIFIED
                var codec: Codec? = null
                var bitrate: Int = 0
                var fps: Int = 0
                var max_spatial_layers: Int = 0
                var max_temporal_layers: Int = 0
                var video_dimension: VideoDimension? = null
                var id: Int = 0
                // Collects the bytes of any tag not handled below and returns them for
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number this client does not know is stored as a varint unknown
                        // field. track_type then keeps its earlier value, and re-encoding writes
                        // the original number back.
                        1 -> try {
                            track_type = TrackType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> codec = Codec.ADAPTER.decode(reader)
                        3 -> bitrate = ProtoAdapter.INT32.decode(reader)
                        4 -> fps = ProtoAdapter.INT32.decode(reader)
                        5 -> max_spatial_layers = ProtoAdapter.INT32.decode(reader)
                        6 -> max_temporal_layers = ProtoAdapter.INT32.decode(reader)
                        7 -> video_dimension = VideoDimension.ADAPTER.decode(reader)
                        8 -> id = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passes named arguments so the constructor's order of fields cannot be mixed up.
                return PublishOption(
                    track_type = track_type,
                    codec = codec,
                    bitrate = bitrate,
                    fps = fps,
                    max_spatial_layers = max_spatial_layers,
                    max_temporal_layers = max_temporal_layers,
                    video_dimension = video_dimension,
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Only the nested messages are redacted, and the unknown bytes are dropped; the scalar
            // fields and track_type are kept as they are.
            override fun redact(value: PublishOption): PublishOption = value.copy(
                codec = value.codec?.let(Codec.ADAPTER::redact),
                video_dimension = value.video_dimension?.let(VideoDimension.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization identity for this message class.
        private const val serialVersionUID: Long = 0L
    }
}
