/*
 * Describes an audio sender as a proto3 message with an optional nested Codec, a TrackType enum
 * and an integer publish option id, and converts it to and from protobuf bytes through the
 * companion ADAPTER. A null codec is left out of the encoding, while a present codec is written
 * even if all its own fields are defaults. track_type is left out when it is
 * TRACK_TYPE_UNSPECIFIED, and publish_option_id when it is 0. No field uses tag 1, so decoding
 * sends a tag 1 field, like any other unhandled tag, into unknownFields. Redaction also redacts
 * the nested codec.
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
import stream.video.sfu.models.Codec
import stream.video.sfu.models.TrackType

class AudioSender(
  @field:WireField(
    tag = 2,
    adapter = "stream.video.sfu.models.Codec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val codec: Codec? = null,
  @field:WireField(
    tag = 3,
    adapter = "stream.video.sfu.models.TrackType#ADAPTER",
    jsonName = "trackType",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val track_type: TrackType = TrackType.TRACK_TYPE_UNSPECIFIED,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "publishOptionId",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val publish_option_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AudioSender, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Instances come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AudioSender) return false
    // Messages that differ only in unrecognised bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (codec != other.codec) return false
    if (track_type != other.track_type) return false
    if (publish_option_id != other.publish_option_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null codec adds 0 to the hash.
      result = result * 37 + (codec?.hashCode() ?: 0)
      result = result * 37 + track_type.hashCode()
      result = result * 37 + publish_option_id.hashCode()
      // Caches the result. A result of 0 is recomputed on the next call.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // codec is left out of the text when null, while track_type and publish_option_id are always
    // shown.
    if (codec != null) result += """codec=$codec"""
    result += """track_type=$track_type"""
    result += """publish_option_id=$publish_option_id"""
    return result.joinToString(prefix = "AudioSender{", separator = ", ", postfix = "}")
  }

  fun copy(
    codec: Codec? = this.codec,
    track_type: TrackType = this.track_type,
    publish_option_id: Int = this.publish_option_id,
    unknownFields: ByteString = this.unknownFields
  ): AudioSender = AudioSender(codec, track_type, publish_option_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AudioSender> = object : ProtoAdapter<AudioSender>(
      FieldEncoding.LENGTH_DELIMITED, 
      AudioSender::class, 
      "type.googleapis.com/stream.video.sfu.event.AudioSender", 
      Syntax.PROTO_3, 
      null, 
      "video/sfu/event/events.proto"
    ) {
      override fun encodedSize(value: AudioSender): Int {
        var size = value.unknownFields.size
        // The nested codec is counted through its own adapter, which includes its length prefix.
        // This depends only on the codec being non-null, not on its contents.
        if (value.codec != null) size += Codec.ADAPTER.encodedSizeWithTag(2, value.codec)
        if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED) size += TrackType.ADAPTER.encodedSizeWithTag(3, value.track_type)
        // For example, publish_option_id 5 costs 1 tag byte and 1 varint byte. A negative int32 is
        // encoded as a 10-byte varint.
        if (value.publish_option_id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.publish_option_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AudioSender) {
        if (value.codec != null) Codec.ADAPTER.encodeWithTag(writer, 2, value.codec)
        if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED) TrackType.ADAPTER.encodeWithTag(writer, 3, value.track_type)
        if (value.publish_option_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.publish_option_id)
        // Unknown bytes are written after the known fields, matching encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      // Writes unknownFields first and the tags from 4 down to 2, which the reverse writer turns
      // into the forward byte order.
      override fun encode(writer: ReverseProtoWriter, value: AudioSender) {
        writer.writeBytes(value.unknownFields)
        if (value.publish_option_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.publish_option_id)
        if (value.track_type != TrackType.TRACK_TYPE_UNSPECIFIED) TrackType.ADAPTER.encodeWithTag(writer, 3, value.track_type)
        if (value.codec != null) Codec.ADAPTER.encodeWithTag(writer, 2, value.codec)
      }

      override fun decode(reader: ProtoReader): AudioSender {
        var codec: Codec? = null
        var track_type: TrackType = TrackType.TRACK_TYPE_UNSPECIFIED
        var publish_option_id: Int = 0
        // Every field starts at the value encode would omit, so an empty input yields
        // AudioSender().
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag-2 field replaces any codec read earlier instead of merging with it.
            2 -> codec = Codec.ADAPTER.decode(reader)
            // Unknown enum values are kept as unknown varint fields
            3 -> try { track_type = TrackType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            4 -> publish_option_id = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AudioSender(
          codec = codec,
          track_type = track_type,
          publish_option_id = publish_option_id,
          unknownFields = unknownFields
        )
      }

      // Unlike AudioLevel, redaction reaches into the nested codec, and a null codec stays null.
      override fun redact(value: AudioSender): AudioSender = value.copy(
        codec = value.codec?.let(Codec.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
